package utils

import prefs.AppPreferences

object DownloadUtils {
    /** Downloads are offered to a logged-in user on an Xtream login. */
    fun isDownloadEnabled(): Boolean = AppPreferences.getBoolean("userLogin", false) && DialogUtils.isXtreamLogin()
}
