/*
 * Builds one center-cropped ImageView per URL in the list and loads that URL into it. The page
 * object the pager keeps is the view itself, so isViewFromObject compares by identity and
 * destroyItem removes that same view from the container.
 */
package adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import utils.ImageLoader

/** One page per backdrop picture. */
class BackdropPagerAdapter(private val context: Activity, private val urls: ArrayList<String>) : PagerAdapter() {
    override fun getCount() = urls.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageLoader.loadUrl(urls[position], image)
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
}
