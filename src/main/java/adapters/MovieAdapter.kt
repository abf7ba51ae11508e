/*
 * Binds StreamDataModel items to poster cells and sends taps either to an optional Listener or,
 * when there is none, to its own open logic, which picks a screen by streamType. updateList swaps
 * the list and getCurrentList reads it back. A row gets a remove button only when the adapter type
 * starts with "recent_watch" and a Listener is present. Long presses go to the Listener, or else
 * to PopUpHelper's popup, which rebinds the row when it is done.
 */
package adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velbevel.devplayer.activities.MovieDetailActivity
import com.velbevel.devplayer.activities.SeriesDetailActivity
import com.velbevel.devplayer.models.StreamDataModel
import com.wksdev.shark.R
import helper.PopUpHelper
import prefs.AppPreferences
import utils.DialogUtils
import utils.ImageLoader
import utils.PlayerLauncher

/**
 * Posters of movies, series or channels, as a row ([isGrid] false) or a grid cell. A tap opens
 * the item (or tells [listener]); a long press offers its actions; rows of recent watches have a
 * remove button.
 */
class MovieAdapter(
    private var list: ArrayList<StreamDataModel>,
    private val context: Context,
    private val type: String,
    private val categoryId: String?,
    private val isGrid: Boolean,
    private val listener: Listener? = null,
    private val popUpHelper: PopUpHelper,
) : RecyclerView.Adapter<MovieAdapter.Holder>() {

    interface Listener {
        fun onStreamClicked(data: StreamDataModel)
        fun onStreamLongClicked(mMovieItem: StreamDataModel)
        fun onFavouriteClicked(model: StreamDataModel)
        fun onStreamRemoved(model: StreamDataModel)
        fun onTypeChanged(type: String?)
        fun onDataChanged(updatedCount: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.ivPoster)
        val name: TextView = view.findViewById(R.id.tvName)
        val remove: View = view.findViewById(R.id.ivRemove)
    }

    /**
     * Any type with this prefix counts, for example "recent_watch" itself or any longer type that
     * begins with it.
     */
    private val isRecentWatch = type.startsWith("recent_watch")

    /**
     * Returns the current list itself; updateList later puts a new list in place, so a reference
     * taken before that no longer matches what is shown.
     */
    fun getCurrentList(): List<StreamDataModel> = list

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: ArrayList<StreamDataModel>) {
        // Copying newList means later changes the caller makes to it cannot alter rows without a
        // notify.
        list = ArrayList(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_stream, parent, false)
        // In a grid the cell fills its column width instead of taking the width set by the item
        // layout.
        if (isGrid) view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        return Holder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.name.text = item.name
        // Series items read the series preference and every other stream type reads the movie one;
        // both default to false, which shows names.
        val hideNames = AppPreferences.getBoolean(if (item.streamType == "series") "isHideSeriesName" else "isHideMovieName", false)
        holder.name.visibility = if (hideNames) View.GONE else View.VISIBLE
        ImageLoader.loadUrl(item.streamIcon ?: item.cover, holder.image)
        holder.remove.visibility = if (isRecentWatch && listener != null) View.VISIBLE else View.GONE
        holder.remove.setOnClickListener { listener?.onStreamRemoved(item) }
        holder.itemView.setOnClickListener {
            // When a listener is present, the adapter does no navigation itself.
            if (listener != null) listener.onStreamClicked(item) else open(item)
        }
        holder.itemView.setOnLongClickListener { view ->
            if (listener != null) listener.onStreamLongClicked(item)
            else popUpHelper.showStreamPopup(view, item) { notifyItemChanged(holder.bindingAdapterPosition) }
            true
        }
    }

    /** A movie opens its details, a series its seasons, a channel plays; one of a locked category asks for the PIN first. */
    private fun open(item: StreamDataModel) = DialogUtils.openUnlocked(context, item.streamType, item.categoryId) {
        // streamType picks the target: "series" and "movie" open detail screens. Anything else,
        // including null, goes to the player with streamType or, if that is null, the adapter's
        // type, and only when context is an Activity.
        when (item.streamType) {
            "series" -> context.startActivity(
                Intent(context, SeriesDetailActivity::class.java).putExtra("type", "series").putExtra("model", item)
            )
            "movie" -> context.startActivity(
                Intent(context, MovieDetailActivity::class.java).putExtra("type", type).putExtra("model", item)
                    .putExtra("category_id", categoryId)
            )
            else -> (context as? Activity)?.let { PlayerLauncher.launch(it, item, categoryId, item.streamType ?: type) }
        }
    }
}
