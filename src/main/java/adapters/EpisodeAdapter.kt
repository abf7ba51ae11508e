/*
 * Binds each EpisodeSeasonModel to a row with a numbered title and a thumbnail, and forwards both
 * the row tap and the download tap to EpisodeClickListener. The season's backdrops and the series
 * model serve only as image fallbacks when an episode has no picture of its own.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velbevel.devplayer.models.EpisodeSeasonModel
import com.velbevel.devplayer.models.StreamDataModel
import com.wksdev.shark.R
import helper.PopUpHelper
import utils.DownloadUtils
import utils.ImageLoader

/** The episodes of a season; a tap plays one, the download button saves it. */
class EpisodeAdapter(
    private val list: ArrayList<EpisodeSeasonModel>,
    private val context: Activity,
    private val backdropUrls: ArrayList<String>?,
    private val streamModel: StreamDataModel?,
    private val popUpHelper: PopUpHelper,
    private val listener: EpisodeClickListener,
) : RecyclerView.Adapter<EpisodeAdapter.Holder>() {

    interface EpisodeClickListener {
        fun onEpisodeClick(view: View, episodeModel: EpisodeSeasonModel)
        fun onDownloadEpisode(episodeModel: EpisodeSeasonModel?)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.ivEpisode)
        val title: TextView = view.findViewById(R.id.tvEpisodeTitle)
        val download: View = view.findViewById(R.id.ivDownload)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_episode, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val episode = list[position]
        // With episodeNumber 3 and title "Pilot" the text is "3. Pilot"; a null title leaves "3.
        // ".
        holder.title.text = "${episode.episodeNumber}. ${episode.title.orEmpty()}"
        // Picture order is the episode's own image, then the first backdrop URL, then the series
        // cover; if all three are null, null is passed to ImageLoader.
        ImageLoader.loadUrl(episode.image ?: backdropUrls?.firstOrNull() ?: streamModel?.cover, holder.image)
        // When downloads are off, the button is removed from the layout rather than just disabled,
        // so the row offers only the tap-to-play action.
        holder.download.visibility = if (DownloadUtils.isDownloadEnabled()) View.VISIBLE else View.GONE
        holder.download.setOnClickListener { listener.onDownloadEpisode(episode) }
        holder.itemView.setOnClickListener { listener.onEpisodeClick(it, episode) }
    }
}
