/*
 * Inflates one page per stream with its name and a backdrop image and hands page taps to the
 * Listener. A null list counts as zero pages, so instantiateItem, which the pager calls only for
 * positions below getCount, never meets a null list.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.velbevel.devplayer.models.StreamDataModel
import com.wksdev.shark.R
import database.StreamDataBase
import utils.ImageLoader

/** The featured pages of the home screen: one stream each, with its backdrop and name. */
class StreamPagerAdapter(
    private val activity: FragmentActivity,
    private val list: ArrayList<StreamDataModel>?,
    private val streamDataBase: StreamDataBase,
    private val listener: Listener,
) : PagerAdapter() {

    interface Listener {
        fun onStreamClicked(data: StreamDataModel)
        fun onRetry(showBanner: Boolean)
        fun onRefresh()
    }

    override fun getCount() = list?.size ?: 0

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = list!![position]
        val view = LayoutInflater.from(activity).inflate(R.layout.item_backdrop_stream, container, false)
        view.findViewById<TextView>(R.id.tvName).text = item.name
        // backdropPath may hold several comma-separated URLs: "a.jpg,b.jpg" gives "a.jpg" and
        // ",b.jpg" gives "b.jpg". An empty or missing value falls back to cover, then to
        // streamIcon.
        val backdrop = item.backdropPath?.split(",")?.firstOrNull { it.isNotEmpty() } ?: item.cover ?: item.streamIcon
        ImageLoader.loadUrl(backdrop, view.findViewById<ImageView>(R.id.ivBackdrop))
        view.setOnClickListener { listener.onStreamClicked(item) }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
}
