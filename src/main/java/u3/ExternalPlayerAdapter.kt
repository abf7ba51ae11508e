/*
 * Lists ExternalPlayerModelClass entries using the category item layout, with the app name written
 * in and the delete icon hidden. A tap on a row hands that row's app name and package name to the
 * Listener, which decides what adding means.
 */
package u3

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velbevel.devplayer.models.ExternalPlayerModelClass
import com.wksdev.shark.R

/** The installed video apps; a tap offers to add one as a player. */
class ExternalPlayerAdapter(
    private val context: Activity,
    private val data: List<ExternalPlayerModelClass>,
    private val listener: Listener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onAddPlayerClick(appName: String?, pkgName: String?)
    }

    /**
     * The holder keeps no view references, so each bind looks its views up again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(context.layoutInflater.inflate(R.layout.item_category, parent, false)) {}

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        holder.itemView.findViewById<TextView>(R.id.tvCategoryName).text = item.appName
        // Hidden on every bind, because recycled views must not show the delete icon of the shared
        // layout.
        holder.itemView.findViewById<View>(R.id.ivDelete).visibility = View.GONE
        holder.itemView.setOnClickListener { listener.onAddPlayerClick(item.appName, item.packageName) }
    }
}
