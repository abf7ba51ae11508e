/*
 * Binds CategoryModel names to rows and sends taps to one of two listener types, fixed by which
 * public constructor was used. The list starts empty and is filled through setItems or
 * submitCategories, both of which copy the given list. A Listener hears both the delete button and
 * long presses through onCategoryClicked, while a CategoryListener gets separate click and
 * long-click calls.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velbevel.devplayer.models.CategoryModel
import com.wksdev.shark.R
import helper.PopUpHelper

/**
 * A list of categories or playlists. A tap opens one; a long press (or, for a playlist, its
 * delete button) offers its actions.
 */
class PlaylistAdapter private constructor(
    private val context: Context,
    private val type: String,
    private val popUpHelper: PopUpHelper,
    private val listener: Listener?,
    private val categoryListener: CategoryListener?,
) : RecyclerView.Adapter<PlaylistAdapter.Holder>() {

    /**
     * Leaves categoryListener null, so only Listener callbacks fire.
     */
    constructor(context: Context, type: String, popUpHelper: PopUpHelper, listener: Listener) :
        this(context, type, popUpHelper, listener, null)

    /**
     * Leaves listener null, so the delete button never shows.
     */
    constructor(context: Context, type: String, popUpHelper: PopUpHelper, listener: CategoryListener) :
        this(context, type, popUpHelper, null, listener)

    interface Listener {
        /** The playlist's delete button. */
        fun onCategoryClicked(category: CategoryModel)
        fun onCategoryOpened(category: CategoryModel)
    }

    interface CategoryListener {
        fun onCategoryClick(categoryModel: CategoryModel)
        fun onCategoryLongClick(categoryModel: CategoryModel)
        fun onEmptyAction()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvCategoryName)
        val delete: View = view.findViewById(R.id.ivDelete)
    }

    private var items = ArrayList<CategoryModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: ArrayList<CategoryModel>) {
        // Copying keeps later edits to the caller's list from changing rows behind the adapter.
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    fun submitCategories(list: ArrayList<CategoryModel>) = setItems(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.categoryName
        // Delete shows only with a Listener and type "playlist"; with any other type, or with a
        // CategoryListener, it stays hidden.
        holder.delete.visibility = if (listener != null && type == "playlist") View.VISIBLE else View.GONE
        holder.delete.setOnClickListener { listener?.onCategoryClicked(item) }
        holder.itemView.setOnClickListener {
            listener?.onCategoryOpened(item)
            categoryListener?.onCategoryClick(item)
        }
        holder.itemView.setOnLongClickListener {
            listener?.onCategoryClicked(item)
            categoryListener?.onCategoryLongClick(item)
            // Returning true consumes the long press, so it is not also handled as a tap.
            true
        }
    }
}
