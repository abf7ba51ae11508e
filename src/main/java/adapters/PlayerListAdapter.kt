/*
 * Lists external players by app name and passes the remove tap to OnPlayerActionListener, along
 * with the row's position and the player's package name. items is a public copy of the given list,
 * so the owner can remove an entry from it and notify the adapter without touching its own list.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velbevel.devplayer.models.ExternalPlayerModelClass
import com.wksdev.shark.R

/** The stored external players, each with its remove action. */
class PlayerListAdapter(list: List<ExternalPlayerModelClass>, private val listener: OnPlayerActionListener) :
    RecyclerView.Adapter<PlayerListAdapter.Holder>() {
    val items = ArrayList(list)

    interface OnPlayerActionListener {
        fun removePlayer(position: Int, packName: String)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvCategoryName)
        val remove: View = view.findViewById(R.id.ivDelete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.appName
        // The position is read at tap time, so it stays correct after earlier rows have been
        // removed.
        holder.remove.setOnClickListener { listener.removePlayer(holder.bindingAdapterPosition, item.packageName) }
    }
}
