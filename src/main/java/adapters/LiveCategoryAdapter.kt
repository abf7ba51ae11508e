/*
 * Displays category names, marks the selected one by categoryId, and reports taps to whichever of
 * two listener types it was built with. The private primary constructor holds both listener slots;
 * each public constructor fills one and passes null for the other, so a tap reaches only that one.
 * A tap updates the selection and redraws all rows so that the previous mark is cleared.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.multiuser.ui.OnItemClickListener
import com.velbevel.devplayer.models.CategoryModel
import com.wksdev.shark.R

/** The side list of categories, the selected one marked. */
class LiveCategoryAdapter private constructor(
    private var categoriesList: List<CategoryModel>,
    private val context: Context,
    private val streamType: String,
    private var selected: CategoryModel?,
    private val itemListener: OnItemClickListener<CategoryModel>?,
    private val categoryClickListener: CategoryClickListener?,
    private val isFromStream: Boolean,
) : RecyclerView.Adapter<LiveCategoryAdapter.Holder>() {

    constructor(
        categoriesList: ArrayList<CategoryModel>, context: Context, streamType: String, selected: CategoryModel?,
        clickListener: OnItemClickListener<CategoryModel>, isFromStream: Boolean,
    ) : this(categoriesList, context, streamType, selected, clickListener, null, isFromStream)

    constructor(
        categoriesList: ArrayList<CategoryModel>, context: Context, streamType: String, selected: CategoryModel?,
        clickListener: CategoryClickListener, isFromStream: Boolean,
    ) : this(categoriesList, context, streamType, selected, null, clickListener, isFromStream)

    interface CategoryClickListener {
        fun onCategoryClick(category: CategoryModel)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvCategoryName)
        val delete: View = view.findViewById(R.id.ivDelete)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCategories(list: List<CategoryModel>) {
        // Replaces the list reference without copying it, then redraws every row.
        categoriesList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false))

    override fun getItemCount() = categoriesList.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = categoriesList[position]
        holder.name.text = item.categoryName
        // The shared category layout has a delete icon, and this list never shows it.
        holder.delete.visibility = View.GONE
        // Matching is by categoryId, so a different CategoryModel instance with the same id is
        // still marked.
        holder.itemView.isSelected = item.categoryId == selected?.categoryId
        holder.itemView.setOnClickListener {
            // Selection is set before the redraw so that rebinding marks the new row and unmarks
            // the old one; only then does the listener hear the tap.
            selected = item
            notifyDataSetChanged()
            itemListener?.onItemClick(item)
            categoryClickListener?.onCategoryClick(item)
        }
    }
}
