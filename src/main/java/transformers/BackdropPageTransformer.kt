/*
 * Fades each page by its distance from the centre: opaque at 0, transparent at ±1 and beyond. At
 * 0.25 away the alpha is 0.75.
 */
package transformers

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/** Backdrops cross-fade as they slide. */
class BackdropPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = 1f - abs(position).coerceAtMost(1f)
    }
}
