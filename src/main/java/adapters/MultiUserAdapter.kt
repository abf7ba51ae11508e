/*
 * Shows each saved profile's name and its p3 value, and turns row, edit and delete taps into
 * MultiUserCallback calls. The adapter reads users directly without copying, so the owner must
 * notify it after changing that list.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callbacks.MultiUserCallback
import com.velbevel.devplayer.models.MultiUserDBModel
import com.wksdev.shark.R

/** The saved profiles: a tap opens one; its buttons edit or delete it. */
class MultiUserAdapter(
    private val context: Context,
    private val callback: MultiUserCallback,
    private val users: ArrayList<MultiUserDBModel>,
) : RecyclerView.Adapter<MultiUserAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvUserName)
        val server: TextView = view.findViewById(R.id.tvUserServer)
        val edit: View = view.findViewById(R.id.ivEdit)
        val delete: View = view.findViewById(R.id.ivDelete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_user, parent, false))

    override fun getItemCount() = users.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val user = users[position]
        holder.name.text = user.name
        holder.server.text = user.p3
        holder.itemView.setOnClickListener { callback.openUser(user) }
        holder.edit.setOnClickListener { callback.editProfile(user) }
        // Delete passes only the profile's id, while open and edit pass the whole model.
        holder.delete.setOnClickListener { callback.confirmDelete(user.id) }
    }
}
