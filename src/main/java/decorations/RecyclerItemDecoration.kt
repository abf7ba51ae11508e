package decorations

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/** Pages shrink and fade as they slide away from the middle. */
class RecyclerItemDecoration : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val away = abs(position).coerceAtMost(1f)
        page.scaleY = 1f - 0.1f * away
        page.alpha = 1f - 0.5f * away
    }
}
