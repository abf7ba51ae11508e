/*
 * Both objects only forward: TV detection goes to ApiUtils, and bar colour and window setup go to
 * ThemeUtils.
 */
package utils

import android.content.Context

object DeviceUtils {
    fun isTv(context: Context): Boolean = ApiUtils.isTvDevice(context)

    /** The system bars' colour: the theme's. */
    fun barColor(context: Context): Int = ThemeUtils.getThemeColor(context)
}

object WindowHelper {
    fun setupWindow(activity: android.app.Activity) = ThemeUtils.applyTheme(activity)
}
