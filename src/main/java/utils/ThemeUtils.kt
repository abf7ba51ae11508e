package utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.wksdev.shark.R
import prefs.AppPreferences

/** The five colour themes, chosen under `themes`. */
object ThemeUtils {
    private val themeColors = intArrayOf(
        R.color.theme_one, R.color.theme_two, R.color.theme_three, R.color.theme_four, R.color.theme_five
    )

    fun getThemeColor(context: Context): Int {
        val theme = AppPreferences.getInt("themes", 4).coerceIn(1, themeColors.size)
        return ContextCompat.getColor(context, themeColors[theme - 1])
    }

    /** Colours the system bars with the theme. */
    fun applyTheme(activity: Activity) {
        val color = getThemeColor(activity)
        activity.window.statusBarColor = color
        activity.window.navigationBarColor = color
    }

    fun apply(activity: Activity) = applyTheme(activity)

    /** The side shade of the detail screens, in the theme's colour. */
    fun getBackgroundDrawable(context: Context): Drawable? {
        val shadows = intArrayOf(
            R.drawable.theme_one_side_shadow, R.drawable.theme_two_side_shadow, R.drawable.theme_three_side_shadow,
            R.drawable.theme_four_side_shadow,
        )
        return ContextCompat.getDrawable(context, shadows[(AppPreferences.getInt("themes", 4) - 1).coerceIn(0, shadows.size - 1)])
    }

    /** Lets the content draw behind the system bars. */
    fun applyEdgeToEdge(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }
}
