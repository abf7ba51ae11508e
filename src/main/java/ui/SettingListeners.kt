/*
 * Writes each choice on the settings screens into AppPreferences as soon as it changes. Switch
 * listeners A to D pick a boolean key from their own list by case index. The radio-group listeners
 * map checked ids to stored values through dashboardView and streamFormat, which share one mapping
 * across the live, movie, series and cast groups. The trailer listeners also show or hide the
 * check boxes that depend on them. The theme listener stores the theme, applies it and flags that
 * a recreate is needed.
 */
package ui

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.RadioGroup
import app.databinding2.SettingBinding
import com.velbevel.devplayer.activities.SettingActivity
import com.velbevel.devplayer.activities.ThemeActivity
import com.wksdev.shark.R
import extensions.ViewUtils
import prefs.AppPreferences
import utils.CustomToast
import utils.RefreshFlags
import utils.ThemeUtils

/** Stores a settings check box under the key its case names. */
open class CheckedKeyListener(private val key: String?) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // A null key, from a case past the end of the list, makes the listener do nothing.
        key?.let { AppPreferences.putBoolean(it, isChecked) }
    }
}

/**
 * The case is an index into eight keys: 0 stores hideEpgProgressbar, 7 stores hideAllLiveCat, and
 * 8 or more stores nothing.
 */
class SwitchListenerA(case: Int) : CheckedKeyListener(
    listOf("hideEpgProgressbar", "movieType", "hideParentalLockedCat", "subTitleEnable", "showSeriesTrailerControls",
        "isHideSeriesName", "hideFavLive", "hideAllLiveCat").getOrNull(case)
)

/**
 * Nine keys: 0 stores hideFavMovie and 8 stores hideLiveTv; higher cases store nothing.
 */
class SwitchListenerB(case: Int) : CheckedKeyListener(
    listOf("hideFavMovie", "hideAllMovieCat", "autoPlayMovieTrailer", "autoDataUpdateEnable", "useUserAgent",
        "hideUnCategorySeriesEnable", "auto_play_next_series", "hideUnCategoryLiveEnable", "hideLiveTv").getOrNull(case)
)

/**
 * Seven keys: 0 stores showMovieTrailerControls and 6 stores isHideLiveName; higher cases store
 * nothing.
 */
class SwitchListenerC(case: Int) : CheckedKeyListener(
    listOf("showMovieTrailerControls", "isHideMovieName", "hideItemCounts", "isRedirectionCastEnable",
        "hideRecentWatchSeries", "hideRecentWatchLive", "isHideLiveName").getOrNull(case)
)

/**
 * Seven keys: 2 stores appFingerprintLock and 6 stores live_type; higher cases store nothing.
 */
class SwitchListenerD(case: Int) : CheckedKeyListener(
    listOf("hideUnCategoryMovieEnable", "auto_play_next_movies", "appFingerprintLock", "OpenSLES", "resumeEnable",
        "seriesType", "live_type").getOrNull(case)
)

/** The dashboard layout a radio button stands for: 2 grid, 3 categories only, 1 rows across. */
private fun dashboardView(checkedId: Int) = when (checkedId) {
    /**
     * The vertical buttons of all three groups store 2 and the only-categories buttons store 3.
     * Any other id gives 1, the rows-across layout.
     */
    R.id.radioLiveVertically, R.id.radioSeriesVertically, R.id.radioMovieVertically -> 2
    R.id.radioLiveOnlyCat, R.id.radioSeriesOnlyCat, R.id.radioMovieOnlyCat -> 3
    else -> 1
}

/** The stream format a radio button stands for; the default is stored empty. */
private fun streamFormat(checkedId: Int) = when (checkedId) {
    // The cast and non-cast buttons of the same format store the same suffix. Any other button
    // stores the empty default.
    R.id.radioTs, R.id.radioCastTs -> ".ts"
    R.id.radioMpd, R.id.radioCastMpd -> ".mpd"
    R.id.radioM3u8, R.id.radioCastM3u8 -> ".m3u8"
    else -> ""
}

class SwitchListenerE(private val case: Int) : RadioGroup.OnCheckedChangeListener {
    /**
     * Case 0 stores the movie dashboard layout. Any other case stores the time pattern: "HH:mm"
     * (24-hour) only for radio24, otherwise "hh:mm a" (12-hour with AM/PM).
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) = when (case) {
        0 -> AppPreferences.putInt("movieDashboardContentView", dashboardView(checkedId))
        else -> AppPreferences.putString("time_format", if (checkedId == R.id.radio24) "HH:mm" else "hh:mm a")
    }
}

class EpgToggleListener(private val case: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) = when (case) {
        // True only when the external EPG button is checked. Any other case stores the live
        // dashboard layout.
        0 -> AppPreferences.putBoolean("external_epg", checkedId == R.id.radioExternalEpg)
        else -> AppPreferences.putInt("liveDashboardView", dashboardView(checkedId))
    }
}

class StreamFormatListener(private val case: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) = when (case) {
        // Case 0 stores the live stream suffix, and case 1 stores true only for the hardware
        // decode button. Any other case stores the series dashboard layout.
        0 -> AppPreferences.putString("live_format", streamFormat(checkedId))
        1 -> AppPreferences.putBoolean("decoder", checkedId == R.id.radioHardwareDecode)
        else -> AppPreferences.putInt("seriesDashboardContentView", dashboardView(checkedId))
    }
}

class CastFormatListener : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) =
        AppPreferences.putString("cast_live_format", streamFormat(checkedId))
}

class CastTypeCheckedListener : RadioGroup.OnCheckedChangeListener {
    /**
     * True only for the Chromecast-only button; any other choice stores false.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) =
        AppPreferences.putBoolean("castType", checkedId == R.id.radioChromeCastOnly)
}

/** Turns series trailers on or off, with the options that go with them. */
class SeriesTrailerCheckedListener(private val activity: SettingActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        AppPreferences.putBoolean("enableSeriesTrailer", isChecked)
        // The two dependent check boxes are visible only while series trailers are on.
        ViewUtils.setVisible(activity.getBinding().checkboxAutoPlaySeriesTrailer, isChecked)
        ViewUtils.setVisible(activity.getBinding().checkboxSeriesTrailerControls, isChecked)
    }
}

/** Case 0: turns movie trailers on or off, with the options that go with them. */
class MovieTrailerListener(private val activity: SettingActivity, private val case: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Only case 0 acts; other cases change nothing.
        if (case != 0) return
        AppPreferences.putBoolean("enableMovieTrailer", isChecked)
        ViewUtils.setVisible(activity.getBinding().checkboxAutoPlayMovieTrailer, isChecked)
        ViewUtils.setVisible(activity.getBinding().checkboxMovieTrailerControls, isChecked)
    }
}

/** The TV guide's time shift, "-12" to "+12" hours, as the spinner lists it. */
class EpgSpinnerListener(private val binding: SettingBinding) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
        AppPreferences.putString("epg_time_shift", binding.spinner.getItemAtPosition(position).toString())

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}

/** Case 0: saves the TV guide address. */
class EpgClickListener(private val case: Int, private val binding: SettingBinding, private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (case != 0) return
        // The trimmed text is saved even when empty, and the toast confirms the save either way.
        AppPreferences.putString("epg_url", binding.editTextEpgUrl.text.toString().trim())
        CustomToast.makeText(2000, 1, activity, activity.getString(R.string.saved)).show()
    }
}

/** Stores the chosen theme (1 to 5) and shows it; the dashboard takes it on return. */
class ThemeCheckListener(private val activity: ThemeActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Maps radioTheme1 to radioTheme5 onto 1 to 5, so radioTheme3 gives 3. An id not in the
        // list gives indexOf -1 and so theme 0, and the next line returns without storing
        // anything.
        val theme = listOf(R.id.radioTheme1, R.id.radioTheme2, R.id.radioTheme3, R.id.radioTheme4, R.id.radioTheme5).indexOf(checkedId) + 1
        if (theme == 0) return
        AppPreferences.putInt("themes", theme)
        ThemeUtils.applyTheme(activity)
        RefreshFlags.needsRecreate = true
    }
}
