package listeners

import androidx.core.widget.NestedScrollView
import app.multiuser.ui.HomeFragment

/** Scroll dispatcher: the home screen's featured pager fades as the rows scroll over it. */
class ScrollChangeListener(private val case: Int, private val host: Any) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (case) {
            1 -> (host as HomeFragment).binding.backdropView.let { backdrop ->
                val height = backdrop.height.takeIf { it > 0 } ?: return
                backdrop.alpha = 1f - (scrollY.toFloat() / height).coerceIn(0f, 1f)
            }
        }
    }
}
