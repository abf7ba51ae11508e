/*
 * Binds a list of cast members to rows built from the shared stream item layout. Each row loads
 * the member's profile picture and reports taps through the callback.
 */
package credits

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velbevel.devplayer.models.TmdbInfo
import com.wksdev.shark.R
import utils.ImageLoader

/** The cast of a movie or series: picture and name; a tap tells [callback]. */
class CastAdapter(
    private val context: Activity,
    private val castList: List<TmdbInfo.CastModel>,
    private val callback: (TmdbInfo.CastModel) -> Unit,
) : RecyclerView.Adapter<CastAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.ivPoster)
        val name: TextView = view.findViewById(R.id.tvName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_stream, parent, false).apply {
            // The stream layout's remove button has no use for a cast entry, so it is hidden on
            // every new row.
            findViewById<View>(R.id.ivRemove).visibility = View.GONE
        })

    override fun getItemCount() = castList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val cast = castList[position]
        holder.name.text = cast.name
        // The picture address is the TMDB image base string plus the profile path; with no path,
        // null is passed on.
        ImageLoader.loadUrl(cast.profilePath?.let { context.getString(R.string.tmdb_image_url) + it }, holder.image)
        // The listener is set again at each bind so a recycled row reports its current member.
        holder.itemView.setOnClickListener { callback(cast) }
    }
}
