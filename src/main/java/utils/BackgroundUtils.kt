package utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.Color

/** The shade behind detail texts: from clear to the theme's colour. */
object BackgroundUtils {
    fun getBackground(context: Context): Drawable? = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(Color.TRANSPARENT, ThemeUtils.getThemeColor(context))
    )
}
