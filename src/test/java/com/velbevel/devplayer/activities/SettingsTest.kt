/*
 * Checks that the settings, theme and language screens store their choices in preferences and that
 * those choices take effect. The catalogue is seeded against a stub before each test. `settings()`
 * builds a new settings screen each time and returns its binding, so the second screen in a test
 * shows only what was stored.
 */
package com.velbevel.devplayer.activities

import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.wksdev.shark.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.AppPreferences
import testutil.Catalogue
import testutil.Stub
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun setUp() = Catalogue.seed(Stub.start())

    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get().getBinding()

    @Test
    fun aSettingIsStoredAndShownAgain() {
        // Each click or selection writes one preference.
        settings().apply {
            checkboxAutoNextMovies.performClick()
            radio24.performClick()
            radioMovieOnlyCat.performClick()
            // Spinner position 15 is stored as an EPG time shift of `+3`.
            spinner.setSelection(15)
        }
        // Runs the posted spinner callback before the stored values are checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("HH:mm", AppPreferences.getString("time_format", ""))
        // The "only categories" movie layout is stored as value 3.
        assertEquals(3, AppPreferences.getInt("movieDashboardContentView", 0))
        assertEquals("+3", AppPreferences.getString("epg_time_shift", ""))
        settings().apply {
            assertTrue(checkboxAutoNextMovies.isChecked)
            assertTrue(radio24.isChecked)
            assertTrue(radioMovieOnlyCat.isChecked)
            assertEquals(15, spinner.selectedItemPosition)
        }
    }

    @Test
    fun hidingLiveTvTakesTheLiveTabOffTheDashboard() {
        // Hiding live TV removes the Live tab from the dashboard's bottom bar and hides the stream
        // format row in the settings.
        settings().checkboxHideLiveTv.performClick()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        assertEquals(View.GONE, dashboard.binding.includedBottomBar.liveView.visibility)
        assertEquals(View.GONE, settings().llStreamFormat.visibility)
    }

    @Test
    fun aChosenThemeColoursTheScreens() {
        val activity = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        // Theme 2 is stored as 2 and applied right away: the same screen's status bar takes the
        // `theme_two` colour.
        activity.binding.radioTheme2.performClick()
        assertEquals(2, AppPreferences.getInt("themes", 0))
        assertEquals(ContextCompat.getColor(activity, R.color.theme_two), activity.window.statusBarColor)
    }

    @Test
    fun aChosenLanguageIsApplied() {
        val activity = Robolectric.buildActivity(AppLanguageActivity::class.java).setup().get()
        val group = activity.binding.radioGroupLanguage
        // The French option is found by its label, so the test does not depend on where it sits in
        // the list.
        val french = (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text == "français" }
        french.performClick()
        assertEquals("fr", AppPreferences.getString("language", ""))
        // The choice changes the default `Locale` and the screen's resource configuration, as well
        // as the stored preference.
        assertEquals("fr", Locale.getDefault().language)
        assertEquals("fr", activity.resources.configuration.locales[0].language)
    }
}
