package utils

import android.app.Activity
import android.app.UiModeManager
import android.content.pm.ActivityInfo
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.widget.ImageView
import com.velbevel.devplayer.activities.AppActivity
import com.wksdev.shark.R
import prefs.AppPreferences
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Device, login and data checks that the screens share. */
object ApiUtils {

    fun isTiramisuOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    fun isTvDevice(context: Context): Boolean {
        val uiMode = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        return uiMode?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    }

    fun isTv(context: Context): Boolean = isTvDevice(context)

    fun isTablet(context: Context): Boolean =
        context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    fun isOnline(): Boolean {
        val manager = AppActivity.context()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /** Data is fetched only for a logged-in user, and, when asked, only with a network. */
    fun canFetchData(needsNetwork: Boolean): Boolean =
        AppPreferences.getBoolean("userLogin", false) && (!needsNetwork || isOnline())

    /** A playlist is active when a login is stored with its user and server. */
    fun hasActivePlaylist(): Boolean =
        AppPreferences.getBoolean("userLogin", false) &&
            AppPreferences.getString("userId", "-1") != "-1" &&
            AppPreferences.getString("url", "").isNotEmpty()

    fun isLoginDisabled(): Boolean = !AppPreferences.getBoolean("userLogin", false)

    fun isPlaybackAllowed(): Boolean = AppPreferences.getBoolean("userLogin", false)

    fun isTrailerSupported(needsNetwork: Boolean): Boolean = !needsNetwork || isOnline()

    fun isTrailerAllowed(needsNetwork: Boolean): Boolean = isTrailerSupported(needsNetwork)

    /** A car or TV device: screens there keep the remote's focus instead of touch layouts. */
    fun isAutoAndTv(context: Context): Boolean =
        isTvDevice(context) || context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_CAR

    /** The integrity check: this copy of the app was installed by the official store. */
    fun isReady(): Boolean {
        val context = AppActivity.context() ?: return false
        val installer = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return installer == "com.android.vending"
    }

    /** The account's term as the panel gave it: its expiry date, or unlimited. */
    fun getUserIdentifier(context: Context): CharSequence {
        val seconds = AppPreferences.getString("expDate", "").toLongOrNull() ?: return context.getString(R.string.unlimited)
        return SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(Date(seconds * 1000))
    }

    /** The guide's address matters only when the guide comes from an external XMLTV file. */
    fun isEpgUrlVisible(): Boolean = AppPreferences.getBoolean("external_epg", true)

    fun isLiveLocked(): Boolean = AppPreferences.getBoolean("hideParentalLockedCat", true)

    /** Empties the app's cache folders; with [withData] the files folder's cache too. */
    fun clearCache(context: Context, withData: Boolean) {
        listOfNotNull(context.cacheDir, context.externalCacheDir, context.codeCacheDir)
            .forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
        if (withData) File(context.filesDir, "cache").deleteRecursively()
    }

    /** Phones follow the device's orientation; nothing else is forced here. */
    fun updateOrientation(orientation: Int, activity: Activity) {
        activity.requestedOrientation = if (isTablet(activity) || isTvDevice(activity)) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }

    fun getNavigationBarColor(context: Context): Int = ThemeUtils.getThemeColor(context)

    fun parseRating(value: String): Float = value.toFloatOrNull() ?: 0f

    fun roundRating(value: Double): Float = (Math.round(value * 2) / 2.0).toFloat()

    fun updateFavouriteIcon(imageView: ImageView, isFavourite: Boolean) {
        imageView.setImageResource(if (isFavourite) R.drawable.ic_favourite else R.drawable.ic_favourite_border)
    }
}
