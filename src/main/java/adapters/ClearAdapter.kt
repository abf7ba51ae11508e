/*
 * Shows each DeleteItem's title in a row built from the shared category layout and hands taps to
 * ClearItemListener. The adapter keeps no state of its own and reads the given list directly, so
 * changes the owner makes to that list show only after it notifies the adapter.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wksdev.shark.R
import items.DeleteItem
import listeners.ClearItemListener

/** The lists the clear screen can empty; a tap asks to empty one. */
class ClearAdapter(private val context: Context, private val list: ArrayList<DeleteItem>, private val listener: ClearItemListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false)) {}

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        holder.itemView.findViewById<TextView>(R.id.tvCategoryName).text = item.title
        // The row's delete icon and the row itself both ask the listener to confirm emptying the
        // same item.
        holder.itemView.findViewById<android.view.View>(R.id.ivDelete).setOnClickListener { listener.showDeleteDialog(item) }
        holder.itemView.setOnClickListener { listener.showDeleteDialog(item) }
    }
}
