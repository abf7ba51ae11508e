/*
 * Checks where the splash screen sends the user and how it treats import flags from an earlier
 * day. `nextScreen` starts the splash, advances the main looper by two seconds and returns the
 * class of the screen it opened. `storeLogin` writes the preferences that count as a stored login.
 * When a login is stored, the `date` preference decides whether the eight import status flags are
 * cleared or kept.
 */
package com.velbevel.devplayer.activities

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import prefs.AppPreferences
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * Import status flags that the splash resets when the stored date is not today.
     */
    private val flags = listOf(
        "movieCategoryApiStatus", "movieDataApiStatus", "seriesCategoryApiStatus", "seriesDataApiStatus",
        "backdropApiStatus", "liveCategoryApiStatus", "liveDataApiStatus", "epg_api_status",
    )

    /** Starts the splash, lets its 2 s pass and returns the screen it opened. */
    private fun nextScreen(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper clock by 2 s so the splash's delayed navigation runs.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    private fun storeLogin() {
        AppPreferences.putBoolean("userLogin", true)
        AppPreferences.putString("userId", "1")
        AppPreferences.putString("url", "http://127.0.0.1:1")
    }

    @Test
    fun firstStartGoesToImportAndAStoredLoginToTheDashboard() {
        // Without a stored login, the splash goes to import. After `storeLogin` writes to the same
        // preferences, it goes to the dashboard instead.
        assertEquals(ImportActivity::class.java.name, nextScreen())
        storeLogin()
        assertEquals(DashboardActivity::class.java.name, nextScreen())
    }

    @Test
    fun aDayOldImportIsMarkedStale() {
        storeLogin()
        flags.forEach { AppPreferences.putBoolean(it, true) }
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time
        // The date is stored in `yyyy-MM-dd` form, one calendar day back.
        AppPreferences.putString("date", SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(yesterday))
        nextScreen()
        // Reading with a default of `true` ensures that `false` means each flag was really stored
        // as cleared.
        flags.forEach { assertFalse(it, AppPreferences.getBoolean(it, true)) }
    }

    @Test
    fun todaysImportIsKept() {
        storeLogin()
        flags.forEach { AppPreferences.putBoolean(it, true) }
        AppPreferences.putString("date", SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time))
        nextScreen()
        // Here the default is `false`, so `true` means each flag was kept as stored.
        flags.forEach { assertTrue(it, AppPreferences.getBoolean(it, false)) }
    }
}
