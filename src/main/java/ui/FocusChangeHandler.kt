package ui

import android.view.View

/** Grows a focused control a little, for the D-pad. */
class FocusChangeHandler(private val owner: Any, private val case: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (case) {
            0 -> {
                val scale = if (hasFocus) 1.2f else 1f
                view.animate().scaleX(scale).scaleY(scale).setDuration(150).start()
            }
        }
    }
}
