/*
 * Lists FileModel entries with their name, a type icon and a duration-plus-size line, and starts
 * PlayerActivity with the file's path when a row is tapped. Two lists are kept: files is the full
 * set and shown is what the RecyclerView displays. FileFilter computes a subset of files off the
 * main thread, and publishResults swaps that subset into shown before refreshing every row.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velbevel.devplayer.players.exo.PlayerActivity
import com.velbevel.ndplayer.models.FileModel
import com.wksdev.shark.R

/** Media files with their size and date; a tap plays one in the app's player. [FileFilter] searches by name. */
class FileListAdapter(
    private val context: Context,
    private val files: ArrayList<FileModel>,
    private val type: String,
) : RecyclerView.Adapter<FileListAdapter.Holder>() {

    /**
     * Starts as the same list as files, so before any filtering every file is shown.
     */
    private var shown: List<FileModel> = files

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.ivFileType)
        val name: TextView = view.findViewById(R.id.tvFileName)
        val info: TextView = view.findViewById(R.id.tvFileInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_file, parent, false))

    override fun getItemCount() = shown.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val file = shown[position]
        holder.name.text = file.name
        // The icon follows the adapter's type, not the file: "audio" gives the audio icon and any
        // other value the video one.
        holder.icon.setImageResource(if (type == "audio") R.drawable.ic_audio_selected else R.drawable.ic_video_selected)
        // duration is in milliseconds; 125000 becomes 125 seconds and formats as "02:05", followed
        // by two spaces before the size. A zero or negative duration leaves the length out
        // entirely.
        val length = if (file.duration > 0) DateUtils.formatElapsedTime(file.duration / 1000) + "  " else ""
        holder.info.text = length + Formatter.formatShortFileSize(context, file.size)
        holder.itemView.setOnClickListener {
            // FLAG_ACTIVITY_NEW_TASK lets this start the player when context is not an Activity,
            // which startActivity requires from other contexts.
            context.startActivity(
                Intent(context, PlayerActivity::class.java).putExtra("url", file.path).putExtra("type", type)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /** Keeps the files whose name holds the query; an empty query shows them all. */
    inner class FileFilter : Filter() {
        override fun performFiltering(query: CharSequence?): FilterResults {
            // Filtering always starts from files, not from shown, so narrowing and then widening a
            // query brings earlier matches back. The query is trimmed before a case-insensitive
            // substring match.
            val found = if (query.isNullOrBlank()) files else files.filter { it.name.contains(query.trim(), ignoreCase = true) }
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        @Suppress("UNCHECKED_CAST")
        override fun publishResults(query: CharSequence?, results: FilterResults) {
            shown = results.values as List<FileModel>
            notifyDataSetChanged()
        }
    }
}
