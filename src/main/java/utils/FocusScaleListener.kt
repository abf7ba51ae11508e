package utils

import android.content.Context
import android.view.View

/** A focused control grows by [scale], for the D-pad. */
class FocusScaleListener(private val view: View, private val scale: Float, private val context: Context?) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val size = if (hasFocus) scale else 1f
        view.animate().scaleX(size).scaleY(size).setDuration(150).start()
    }
}
