/*
 * Binds channels to rows with an icon, a name, the guide's current programme and a favourite star,
 * and marks the row whose streamId matches the playing stream. Favourite state lives in
 * StreamDataBase, keyed by the current user id, stream type and stream id; the star reads that
 * state on every bind and writes it on tap. Taps pass through DialogUtils.openUnlocked before
 * reaching one of two listener types, and each public constructor leaves the other one null.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.multiuser.ui.EmbeddedEpgProgrammes
import app.multiuser.ui.OnItemClickListener
import callbacks.StreamSelectListener
import com.velbevel.devplayer.models.CategoryModel
import com.velbevel.devplayer.models.StreamDataModel
import com.wksdev.shark.R
import database.StreamDataBase
import helper.PopUpHelper
import prefs.AppPreferences
import utils.DialogUtils
import utils.ImageLoader

/**
 * The channels of a category as a list, the playing one marked. A tap chooses a channel; the
 * star turns it into a favourite or back.
 */
class StreamListAdapter private constructor(
    private val context: Context,
    private var list: ArrayList<StreamDataModel>,
    private val playing: StreamDataModel?,
    private val category: CategoryModel?,
    private val showFavourite: Boolean,
    private val popUpHelper: PopUpHelper,
    private val itemListener: OnItemClickListener<StreamDataModel>?,
    private val selectListener: StreamSelectListener?,
) : RecyclerView.Adapter<StreamListAdapter.Holder>() {

    constructor(
        context: Context, list: ArrayList<StreamDataModel>, playing: StreamDataModel?, category: CategoryModel?,
        showFavourite: Boolean, popUpHelper: PopUpHelper, listener: OnItemClickListener<StreamDataModel>,
    ) : this(context, list, playing, category, showFavourite, popUpHelper, listener, null)

    constructor(
        context: Context, list: ArrayList<StreamDataModel>, playing: StreamDataModel?, category: CategoryModel?,
        showFavourite: Boolean, popUpHelper: PopUpHelper, listener: StreamSelectListener,
    ) : this(context, list, playing, category, showFavourite, popUpHelper, null, listener)

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.ivChannel)
        val name: TextView = view.findViewById(R.id.tvChannelName)
        val favourite: ImageView = view.findViewById(R.id.ivFavourite)
        val programme: TextView = view.findViewById(R.id.tvEpgNow)
        val progress: ProgressBar = view.findViewById(R.id.pbEpgNow)
    }

    /**
     * Obtained once per adapter from the construction context and used for every favourite read
     * and write.
     */
    private val db = StreamDataBase.get(context)

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: ArrayList<StreamDataModel>) {
        list = ArrayList(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.name.text = item.name
        ImageLoader.loadUrl(item.streamIcon, holder.icon)
        holder.itemView.isSelected = playing != null && playing.streamId == item.streamId
        // The guide's programme on now, with how far it has run.
        val time = System.currentTimeMillis()
        // The current programme is the first one whose start is at or before now and whose stop is
        // after now. It is then dropped when the hideEpg preference is true, which is also its
        // default.
        val now = (item as? EmbeddedEpgProgrammes)?.programmes?.firstOrNull { time >= it.start && time < it.stop }
            ?.takeUnless { AppPreferences.getBoolean("hideEpg", true) }
        holder.programme.text = now?.title
        holder.programme.visibility = if (now == null) View.GONE else View.VISIBLE
        // The bar needs both a current programme and hideEpgProgressbar stored as false, since
        // that preference also defaults to true.
        holder.progress.visibility = if (now == null || AppPreferences.getBoolean("hideEpgProgressbar", true)) View.GONE else View.VISIBLE
        // This is the percent elapsed: start 1000, stop 5000 and now 2000 give 1000 × 100 / 4000 =
        // 25. The current-programme test guarantees stop is greater than start, so the divisor is
        // never zero.
        if (now != null) holder.progress.progress = ((time - now.start) * 100 / (now.stop - now.start)).toInt()
        val userId = StreamDataBase.currentUserId()
        // The favourite state is read from the database on every bind and captured for this row's
        // click handler.
        val isFavourite = db.isFavourite(userId, item.streamType, item.streamId)
        holder.favourite.setImageResource(if (isFavourite) R.drawable.ic_favourite else R.drawable.ic_favourite_border)
        holder.favourite.visibility = if (showFavourite) View.VISIBLE else View.GONE
        holder.favourite.setOnClickListener {
            // The toggle acts on the state read at bind time; notifyItemChanged then rebinds the
            // row, which reads the new state and installs a handler that matches it.
            if (isFavourite) db.removeFavourite(userId, item.streamType, item.streamId) else db.addFavourite(userId, item)
            notifyItemChanged(holder.bindingAdapterPosition)
            // The last argument is true for this favourite change and false for the plain
            // selection below.
            selectListener?.onStreamSelected(item, category, list, true)
        }
        holder.itemView.setOnClickListener {
            // The listeners are called only from inside the openUnlocked callback, so a channel is
            // not chosen unless that callback runs.
            DialogUtils.openUnlocked(context, item.streamType, item.categoryId) {
                itemListener?.onItemClick(item)
                selectListener?.onStreamSelected(item, category, list, false)
            }
        }
        holder.itemView.setOnLongClickListener { view ->
            popUpHelper.showStreamPopup(view, item) { notifyItemChanged(holder.bindingAdapterPosition) }
            true
        }
    }
}
