package utils

import prefs.AppPreferences

/** What the screens must reload when they come back, and the dashboard's selected tab. */
object RefreshFlags {
    var selectedTab = 0
    var needsRecreate = false
    var recentMovies = false
    var recentSeries = false
    var movie = false
    var series = false
    var live = false

    fun isResumeEnabled(): Boolean = AppPreferences.getBoolean("resumeEnable", true)
}
