package utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.velbevel.devplayer.activities.WelcomeActivity

/** Screen-level helpers of the dashboard. */
object AppUtils {
    /** The welcome screen, as the only screen left. */
    fun navigateToLogin(activity: Activity) {
        activity.startActivity(
            Intent(activity, WelcomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }

    fun isTvDevice(context: Context): Boolean = ApiUtils.isTvDevice(context)

    /** A device without a touch screen is driven like a TV. */
    fun isTvMode(context: Context): Boolean =
        !context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)

    /** A playlist (M3U) login has no account to check on a panel. */
    fun isLogFetchDisabled(): Boolean = !DialogUtils.isXtreamLogin()

    fun clearCache(context: Context, withData: Boolean) = ApiUtils.clearCache(context, withData)

    fun getToolbarColor(context: Context): Int = ThemeUtils.getThemeColor(context)
}
