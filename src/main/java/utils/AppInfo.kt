package utils

import com.velbevel.devplayer.activities.AppActivity
import prefs.AppPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Today's date and the time, as the screens show and store them. */
object AppInfo {
    /** A file-name stamp of now, e.g. 20261217013000. */
    fun timestamp(): String = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date())

    fun appName(): CharSequence = AppActivity.getInstance().let { it.applicationInfo.loadLabel(it.packageManager) }

    fun appVersion(): CharSequence = AppActivity.getInstance().let { it.packageManager.getPackageInfo(it.packageName, 0).versionName ?: "" }

    @Suppress("DEPRECATION")
    fun appVersionCode(): Int = AppActivity.getInstance().let { it.packageManager.getPackageInfo(it.packageName, 0).versionCode }

    /** When this build was installed, as the update screen shows it. */
    private fun installed() = AppActivity.getInstance().let { Date(it.packageManager.getPackageInfo(it.packageName, 0).lastUpdateTime) }

    fun buildDate(): CharSequence = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(installed())

    fun buildTime(): CharSequence = SimpleDateFormat(AppPreferences.getString("time_format", "hh:mm a"), Locale.getDefault()).format(installed())

    /** yyyy-MM-dd: the form the daily refresh parses back. */
    fun currentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

    fun getCurrentDate(): String = SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault()).format(Date())

    /** The time in the `time_format` pattern the settings store ("HH:mm" or "hh:mm a"). */
    fun getCurrentTime(): String =
        SimpleDateFormat(AppPreferences.getString("time_format", "hh:mm a"), Locale.getDefault()).format(Date())
}
