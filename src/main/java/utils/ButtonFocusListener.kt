package utils

import android.content.Context
import android.view.View

/** A focused button grows a little and takes the theme's colour, for the D-pad. */
class ButtonFocusListener(private val view: View, private val context: Context, private val keepColour: Boolean) :
    View.OnFocusChangeListener {
    private val background = view.background

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val scale = if (hasFocus) 1.08f else 1f
        view.animate().scaleX(scale).scaleY(scale).setDuration(150).start()
        if (!keepColour) {
            if (hasFocus) view.setBackgroundColor(ThemeUtils.getThemeColor(context)) else view.background = background
        }
    }
}
