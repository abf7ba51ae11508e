/*
 * Fills a settings screen from stored preferences and connects each control to a change listener.
 * initSettings reads every key from AppPreferences and sets the matching checkbox, radio button,
 * spinner or text field. Only after that does it attach a listener object, usually built with a
 * small integer code, so restoring a value never passes through that listener's assignment.
 * setupToolbar titles the app bar and hides several rows, and onResume refreshes the ad containers
 * and two app bar labels each time the screen returns. Views come from the SettingBinding that
 * BindingInflater builds, and views that binding holds as nullable are reached with safe calls.
 */
package com.velbevel.devplayer.activities

import android.view.View
import android.widget.ArrayAdapter

import androidx.biometric.BiometricManager

import com.wksdev.shark.R

import app.databinding2.SettingBinding

import utils.AppInfo
import utils.ApiUtils
import utils.ButtonFocusListener
import utils.FocusScaleListener

import base.ActivityClickListenerD
import ui.BaseActivity
import ui.CastFormatListener
import ui.CastTypeCheckedListener
import ui.EpgClickListener
import ui.EpgSpinnerListener
import ui.EpgToggleListener
import base.GenericToggleListener
import ui.MovieTrailerListener
import ui.SeriesTrailerCheckedListener
import ui.StreamFormatListener
import ui.SwitchListenerA
import ui.SwitchListenerB
import ui.SwitchListenerC
import ui.SwitchListenerD
import ui.SwitchListenerE
import listeners.UserAgentClickListener

import prefs.AppPreferences

import extensions.ViewUtils

/**
 * The constructor hands BindingInflater to BaseActivity, so getBinding() returns the
 * SettingBinding built by that object's invoke, and every block below reads its views from that
 * one binding.
 */
class SettingActivity : BaseActivity<SettingBinding>(BindingInflater) {

    /**
     * The back arrow gets an ActivityClickListenerD built with code 9 and this activity. The user
     * agent row, its checkbox and the three category checkboxes are passed to ViewUtils here, yet
     * initSettings still restores their state and wires their listeners.
     */
    override fun setupToolbar() {
        with(getBinding().includeAppBar) {
            tvTitle.text = getString(R.string.settings)
            ivBack.setOnClickListener(ActivityClickListenerD(9, this@SettingActivity))
        }
        ViewUtils.setVisible(getBinding().constraintLayoutUserAgent, false)
        ViewUtils.setVisible(getBinding().checkboxUseUserAgent, false)
        ViewUtils.setGone(getBinding().checkboxLiveCat, true)
        ViewUtils.setGone(getBinding().checkboxMovieCat, true)
        ViewUtils.setGone(getBinding().checkboxSeriesCat, true)
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    /**
     * A single scale factor is shared by every FocusScaleListener created in initSettings, so
     * changing it changes the focus effect of all the radio buttons at once.
     */
    val focusScale = 1.05f

    /**
     * This runs on every return to the foreground, not only on first start, so the ad containers
     * and the two app bar labels are refreshed each time. rlAds2 is nullable in the binding and is
     * passed to adView as it is.
     */
    override fun onResume() {
        super.onResume()
        adView(getBinding().rlAds, getBinding().rlAds2)

        // The app bar's date and time views are given the values of AppInfo.appName() and
        // AppInfo.appVersion(). The safe calls skip either view when the app bar layout holds it
        // as null.
        getBinding().includeAppBar.tvDate?.text = AppInfo.appName()
        getBinding().includeAppBar.tvTime?.text = AppInfo.appVersion()
    }

    /**
     * The body is empty, and this class does its work in setupToolbar, initSettings and onResume
     * instead.
     */
    override fun onBindingReady() {}

    /**
     * Each settings group is restored in its own binding apply block. Inside those blocks this is
     * the SettingBinding, which is why UserAgentClickListener, EpgSpinnerListener and
     * EpgClickListener receive the binding while this@SettingActivity supplies the activity.
     * Defaults differ per key, for example hideEpg falls back to true but hideItemCounts falls
     * back to false.
     */
    override fun initSettings() {
        getBinding().apply {
            // The elvis fallback covers both a null prefs object and a null stored value, so the
            // field always receives a string. The save button's listener is built with code 0, the
            // activity and the binding.
            val userAgent = AppPreferences.preferences?.getString("userAgent", "SamplePlayer") ?: "SamplePlayer"
            editTextUserAgent.setText(userAgent)
            buttonUserAgentSave.setOnClickListener(UserAgentClickListener(0, this@SettingActivity, this))

            // The closed spinner draws its items with the platform's simple_spinner_item, and the
            // open list uses simple_list_item_1, both over the epg_time_shift_array strings.
            spinner.adapter = ArrayAdapter(this@SettingActivity, android.R.layout.simple_spinner_item, resources.getStringArray(R.array.epg_time_shift_array))
                .apply { setDropDownViewResource(android.R.layout.simple_list_item_1) }
            val epgShift = AppPreferences.preferences?.getString("epg_time_shift", "0") ?: "0"
            // The stored hour offset maps to a spinner position equal to the offset plus 12, so
            // "-3" gives 9, "0" gives 12 and "+5" gives 17. Matching is by exact text, so an
            // unsigned value such as "5", or any other unknown string, falls to else and selects
            // 12. The row shown therefore depends on the array listing the offsets in this same
            // order.
            val defaultIndex = when (epgShift) {
                "-12" -> 0
                "-11" -> 1
                "-10" -> 2
                "-9" -> 3
                "-8" -> 4
                "-7" -> 5
                "-6" -> 6
                "-5" -> 7
                "-4" -> 8
                "-3" -> 9
                "-2" -> 10
                "-1" -> 11
                "0" -> 12
                "+1" -> 13
                "+2" -> 14
                "+3" -> 15
                "+4" -> 16
                "+5" -> 17
                "+6" -> 18
                "+7" -> 19
                "+8" -> 20
                "+9" -> 21
                "+10" -> 22
                "+11" -> 23
                "+12" -> 24
                else -> 12 // Default, also for "0"
            }
            // The selection is applied while no onItemSelectedListener is attached yet, because
            // the listener is assigned only on the next step.
            spinner.setSelection(defaultIndex)
            spinner.onItemSelectedListener = EpgSpinnerListener(this)

            //Time format
            when (AppPreferences.preferences?.getString("time_format", "hh:mm a") ?: "hh:mm a") {
                "HH:mm" -> {
                    // Only the exact pattern "HH:mm" checks the 24-hour button. The default "hh:mm
                    // a" and any other stored pattern check the 12-hour one.
                    radio24.isChecked = true
                }

                else -> {
                    radio12.isChecked = true
                }
            }
            // The group listener is attached after one button has been checked, so restoring the
            // time format does not go through SwitchListenerE.
            radioGroupTimeFormat.setOnCheckedChangeListener(SwitchListenerE(1))

            // A missing autoBootEnable key reads as true, so this box starts checked until the
            // user clears it.
            checkboxAutoBoot.isChecked = AppPreferences.getBoolean("autoBootEnable", true)
            checkboxAutoBoot.setOnCheckedChangeListener(GenericToggleListener(3))

            // Hide Parental Locked Categories
            checkboxParental.isChecked =
                AppPreferences.getBoolean("hideParentalLockedCat", true)
            checkboxParental.setOnCheckedChangeListener(SwitchListenerA(2))

            // Auto Update
            checkboxAutoUpdate.isChecked =
                AppPreferences.getBoolean("autoDataUpdateEnable", true)
            checkboxAutoUpdate.setOnCheckedChangeListener(SwitchListenerB(3))

            // Hide Item Counts
            checkboxHideCounts.isChecked =
                AppPreferences.getBoolean("hideItemCounts", false)
            checkboxHideCounts.setOnCheckedChangeListener(SwitchListenerC(2))

            // The fingerprint option is handled here only when lockLol is true and ApiUtils.isTv
            // reports false. Its visibility then follows whether
            // BiometricManager.canAuthenticate() returns BIOMETRIC_SUCCESS, while its checked
            // state and listener are set through safe calls either way.
            if (AppPreferences.getBoolean("lockLol", true) && !ApiUtils.isTv(this@SettingActivity)) {
                // App Lock Fingerprint
                ViewUtils.setVisible(checkboxAppLockFingerprint, BiometricManager.from(this@SettingActivity).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS)
                checkboxAppLockFingerprint?.isChecked = AppPreferences.getBoolean("appFingerprintLock", false)
                checkboxAppLockFingerprint?.setOnCheckedChangeListener(SwitchListenerD(2))
            } else if (checkboxAppLockFingerprint != null) {
                ViewUtils.setGone(checkboxAppLockFingerprint, true)
            }
        }

        getBinding().apply {
            // Focus scaling for the cast and stream format radio buttons
            radioDefaultCast.onFocusChangeListener = FocusScaleListener(radioDefaultCast, focusScale, null)
            radioCastTs.onFocusChangeListener = FocusScaleListener(radioCastTs, focusScale, null)
            radioCastM3u8.onFocusChangeListener = FocusScaleListener(radioCastM3u8, focusScale, null)
            radioDefaultStream.onFocusChangeListener = FocusScaleListener(radioDefaultStream, focusScale, null)
            radioTs.onFocusChangeListener = FocusScaleListener(radioTs, focusScale, null)
            radioM3u8.onFocusChangeListener = FocusScaleListener(radioM3u8, focusScale, null)

            // Focus scaling for the time format radio buttons
            radio12.onFocusChangeListener = FocusScaleListener(radio12, focusScale, null)
            radio24.onFocusChangeListener = FocusScaleListener(radio24, focusScale, null)

            // Focus scaling for the decoder radio buttons
            radioHardwareDecode.onFocusChangeListener = FocusScaleListener(radioHardwareDecode, focusScale, null)
            radioSoftwareDecoder.onFocusChangeListener = FocusScaleListener(radioSoftwareDecoder, focusScale, null)

            // Button Focus Listener
            buttonUserAgentSave.onFocusChangeListener = ButtonFocusListener(buttonUserAgentSave, this@SettingActivity, false)
        }

        // EPG Types
        getBinding().apply {
            // Both labels are built at run time from the epg string, a space, and then internal or
            // external, so the two buttons share one translated prefix.
            radioInternal.text = "${getString(R.string.epg)} ${getString(R.string.internal)}"
            radioExternalEpg.text = "${getString(R.string.epg)} ${getString(R.string.external)}"
            // A missing external_epg key counts as true, so external EPG is the default choice.
            // Both buttons are set explicitly so that exactly one of them starts checked.
            if (AppPreferences.preferences?.getBoolean("external_epg", true) ?: true) {
                radioInternal.isChecked = false
                radioExternalEpg.isChecked = true
            } else {
                radioInternal.isChecked = true
                radioExternalEpg.isChecked = false
            }

            radioGroupEPG.setOnCheckedChangeListener(EpgToggleListener(0))

            // hideEpg and hideEpgProgressbar both fall back to true when the key is absent or
            // prefs is null.
            checkboxEpgEnableHide.apply {
                isChecked =
                    AppPreferences.preferences?.getBoolean("hideEpg", true) ?: true
                setOnCheckedChangeListener(GenericToggleListener(1))
            }

            checkboxEpgProgressBar.apply {
                isChecked =
                    AppPreferences.preferences?.getBoolean("hideEpgProgressbar", true) ?: true
                setOnCheckedChangeListener(SwitchListenerA(0))
            }

        }

        // EPG Options
        getBinding().apply {
            editTextEpgUrl.setText(AppPreferences.preferences?.getString("epg_url", "") ?: "")

            buttonSaveEPG.onFocusChangeListener = ButtonFocusListener(
                buttonSaveEPG, this@SettingActivity, false
            )

            // When ApiUtils.isEpgUrlVisible() is false, the save button keeps its focus listener
            // but gets no click listener here, and the URL label and row are passed to setGone.
            if (ApiUtils.isEpgUrlVisible()) {
                // EpgClickListener takes code 0, then the binding, then the activity, which is the
                // reverse of the activity-first order used by the user agent listener.
                buttonSaveEPG.setOnClickListener(EpgClickListener(0, this, this@SettingActivity))
                ViewUtils.setVisible(textEpgUrl, true)
                ViewUtils.setVisible(llEPGUrl, true)
            } else {
                ViewUtils.setGone(textEpgUrl, true)
                ViewUtils.setGone(llEPGUrl, true)
            }
        }

        // Resume
        getBinding().apply {
            // resumeEnable falls back to true, so the box starts checked on a fresh install.
            checkboxResumeStartOver.isChecked = AppPreferences.preferences?.getBoolean("resumeEnable", true) ?: true
            checkboxResumeStartOver.setOnCheckedChangeListener(SwitchListenerD(4))
        }

        // Chromecast
        getBinding().apply {
            // The cast format falls back to ".m3u8", while the player format below falls back to
            // ".ts". Any unknown string checks the default-cast button. A stored ".mpd" checks
            // nothing when the layout has no radioCastMpd view.
            when (AppPreferences.preferences?.getString("cast_live_format", ".m3u8") ?: ".m3u8") {
                ".ts" -> radioCastTs.isChecked = true
                ".mpd" -> radioCastMpd?.isChecked = true
                ".m3u8" -> radioCastM3u8.isChecked = true
                else -> radioDefaultCast.isChecked = true
            }
            // CastFormatListener is built without arguments, unlike most listeners in this method.
            radioCastGroup.setOnCheckedChangeListener(CastFormatListener())

            // Cast Type
            radioChromeCastOnly?.isChecked = AppPreferences.preferences?.getBoolean("castType", true) ?: true
            // Both buttons read the same castType key, so at most one ends up checked: true checks
            // the Chromecast-only button and false checks the other-cast button.
            radioOtherCast?.isChecked = !(AppPreferences.preferences?.getBoolean("castType", true) ?: true)

            radioCastType?.setOnCheckedChangeListener(CastTypeCheckedListener())

            // Visibility
            selectCastTypeText?.visibility = View.GONE
            // The cast-type label and group are set to GONE right after being restored, so the
            // stored value and its listener remain in place with no visible control.
            radioCastType?.visibility = View.GONE
        }

        // Player Format
        getBinding().apply {
            // llStreamFormat is made visible here, but the live dashboard block further down may
            // pass it to setGone. That later call takes effect because it runs after this one.
            ViewUtils.setVisible(llStreamFormat, true)
            // The matching is the same as for the cast format: ".ts", ".mpd" and ".m3u8" each
            // check their button, and anything else checks the default-stream button.
            when (AppPreferences.preferences?.getString("live_format", ".ts") ?: ".ts") {
                ".ts" -> radioTs.isChecked = true
                ".mpd" -> radioMpd.isChecked = true
                ".m3u8" -> radioM3u8.isChecked = true
                else -> radioDefaultStream.isChecked = true
            }
            // StreamFormatListener serves three groups, told apart by code 0 here, 1 for the
            // decoder and 2 for the series dashboard.
            radioGroupStreamFormat.setOnCheckedChangeListener(StreamFormatListener(0))
        }

        // Advance Setting
        getBinding().apply {
            checkboxCastRedirection.apply {
                isChecked =
                    AppPreferences.getBoolean(
                        "isRedirectionCastEnable",
                        true
                    )
                setOnCheckedChangeListener(SwitchListenerC(3))
            }

            checkboxOpenSL.apply {
                isChecked = AppPreferences.getBoolean("OpenSLES", true)
                setOnCheckedChangeListener(SwitchListenerD(3))
            }

            checkboxOpenGL.apply {
                isChecked = AppPreferences.getBoolean("openGLPixelFormat", true)
                setOnCheckedChangeListener(GenericToggleListener(4))
            }

            checkboxSubtitle.apply {
                isChecked = AppPreferences.getBoolean("subTitleEnable", true)
                setOnCheckedChangeListener(SwitchListenerA(3))
            }

            checkboxUseUserAgent.apply {
                isChecked = AppPreferences.getBoolean("useUserAgent", false)
                setOnCheckedChangeListener(SwitchListenerB(4))
            }

            //Decoder
            if (AppPreferences.getBoolean("decoder", true)) {
                // A decoder value of true, which is also the default, checks hardware decoding,
                // and false checks software decoding.
                radioHardwareDecode.isChecked = true
            } else {
                radioSoftwareDecoder.isChecked = true
            }
            radioGroupDecoder.setOnCheckedChangeListener(StreamFormatListener(1))
        }

        //Live TV
        getBinding().apply {
            // The Live TV block restores all states first and attaches listeners afterwards.
            // checkboxLiveCat is filled here even though setupToolbar passes it to setGone.
            checkboxLiveCat.isChecked = AppPreferences.getBoolean("live_type", false)
            checkboxHideAllLiveCat.isChecked =
                AppPreferences.getBoolean("hideAllLiveCat", false)
            checkboxHideUnCategoryLive.isChecked =
                AppPreferences.getBoolean("hideUnCategoryLiveEnable", false)
            checkboxChannelLastPlay.isChecked =
                AppPreferences.getBoolean("auto_play_live_channel", false)

            checkboxRecentWatchLive.isChecked =
                AppPreferences.getBoolean("hideRecentWatchLive", false)

            checkboxFavLive.isChecked = AppPreferences.getBoolean(
                "hideFavLive",
                false
            )

            checkboxHideLiveName.isChecked = AppPreferences.getBoolean(
                "isHideLiveName",
                false
            )
            // checkboxHideLiveTv reflects AppPreferences.isLiveDashboardEnabled() rather than a
            // raw key lookup, and the same call decides which rows the next block hides.
            checkboxHideLiveTv.isChecked = AppPreferences.isLiveDashboardEnabled()

            // Codes repeat across listener classes, but no pairing of class and code is used twice
            // in this method. SwitchListenerA, for example, takes 6 and 7 here and 0 through 5
            // elsewhere.
            checkboxFavLive.setOnCheckedChangeListener(SwitchListenerA(6))
            checkboxHideUnCategoryLive.setOnCheckedChangeListener(SwitchListenerB(7))
            checkboxRecentWatchLive.setOnCheckedChangeListener(SwitchListenerC(5))
            checkboxLiveCat.setOnCheckedChangeListener(SwitchListenerD(6))
            checkboxChannelLastPlay.setOnCheckedChangeListener(GenericToggleListener(8))
            checkboxHideAllLiveCat.setOnCheckedChangeListener(SwitchListenerA(7))
            checkboxHideLiveTv.setOnCheckedChangeListener(SwitchListenerB(8))
            checkboxHideLiveName.setOnCheckedChangeListener(SwitchListenerC(6))
        }

        // Live TV View
        getBinding().apply {
            // A value of 2, which is also the default, checks vertical, 3 checks only-categories,
            // and any other value, such as 1, checks horizontal.
            when (AppPreferences.getInt("liveDashboardView", 2)) {
                2 -> radioLiveVertically.isChecked = true
                3 -> radioLiveOnlyCat.isChecked = true
                else -> radioLiveHorizontally.isChecked = true
            }
            radioLiveDashboard.setOnCheckedChangeListener(EpgToggleListener(1))

            // Visibility
            if (AppPreferences.isLiveDashboardEnabled()) {
                ViewUtils.setGone(llStreamFormat, true)
                ViewUtils.setGone(llChromeCastStreamFormat, true)
                ViewUtils.setGone(epgLayout, true)
            }
        }

        // Series
        getBinding().apply {

            // Series states are restored before their listeners are attached.
            // auto_play_next_series falls back to true, whereas auto_play_next_movies further down
            // falls back to false.
            checkboxSeriesCat.isChecked = AppPreferences.getBoolean("seriesType", false)
            checkboxHideSeriesViewCat.isChecked =
                AppPreferences.getBoolean("hideAllSeriesCat", false)
            checkboxHideUnCategorySeries.isChecked =
                AppPreferences.getBoolean("hideUnCategorySeriesEnable", false)
            checkboxRecentWatchSeries.isChecked =
                AppPreferences.getBoolean("hideRecentWatchSeries", false)
            checkboxFavSeries.isChecked =
                AppPreferences.getBoolean("hideFavSeries", false)
            checkboxHideSeriesName.isChecked =
                AppPreferences.getBoolean("isHideSeriesName", false)
            checkboxAutoNextSeries.isChecked =
                AppPreferences.getBoolean("auto_play_next_series", true)

            checkboxFavSeries.setOnCheckedChangeListener(GenericToggleListener(5))
            checkboxHideUnCategorySeries.setOnCheckedChangeListener(SwitchListenerB(5))
            checkboxRecentWatchSeries.setOnCheckedChangeListener(SwitchListenerC(4))
            checkboxSeriesCat.setOnCheckedChangeListener(SwitchListenerD(5))
            checkboxHideSeriesViewCat.setOnCheckedChangeListener(GenericToggleListener(6))
            checkboxHideSeriesName.setOnCheckedChangeListener(SwitchListenerA(5))
            checkboxAutoNextSeries.setOnCheckedChangeListener(SwitchListenerB(6))

            // The mapping matches the live dashboard: 2 checks vertical, 3 checks only-categories,
            // and any other value checks horizontal.
            when (AppPreferences.getInt("seriesDashboardContentView", 2)
            ) {
                2 -> radioSeriesVertically.isChecked = true
                3 -> radioSeriesOnlyCat.isChecked = true
                else -> radioSeriesHorizontally.isChecked = true
            }
            radioSeriesDashboard.setOnCheckedChangeListener(StreamFormatListener(2))

            AppPreferences.getBoolean("lockLol", true)
            // The series trailer layout is passed false, yet its checkboxes are still restored and
            // wired. The auto-play and controls boxes receive the enableSeriesTrailer value as it
            // stands at this point.
            ViewUtils.setVisible(layoutSeriesTrailer, false)
            checkboxEnableSeriesYoutubeTrailer?.isChecked = AppPreferences.getBoolean("enableSeriesTrailer", false)
            val seriesTrailerEnabled = AppPreferences.getBoolean("enableSeriesTrailer", false)
            ViewUtils.setVisible(getBinding().checkboxAutoPlaySeriesTrailer, seriesTrailerEnabled)
            ViewUtils.setVisible(getBinding().checkboxSeriesTrailerControls, seriesTrailerEnabled)

            // SeriesTrailerCheckedListener receives the activity rather than an integer code.
            checkboxEnableSeriesYoutubeTrailer?.setOnCheckedChangeListener(SeriesTrailerCheckedListener(this@SettingActivity))
            checkboxAutoPlaySeriesTrailer?.isChecked = AppPreferences.getBoolean("autoPlaySeriesTrailer", false)
            checkboxAutoPlaySeriesTrailer?.setOnCheckedChangeListener(GenericToggleListener(7))

            checkboxSeriesTrailerControls?.apply {
                isChecked = AppPreferences.getBoolean("showSeriesTrailerControls", false)
                setOnCheckedChangeListener(SwitchListenerA(4))
            }
        }


        // Movies
        getBinding().apply {
            //Movie
            checkboxMovieCat.isChecked = AppPreferences.getBoolean("movieType", false)
            // The movie block follows the series pattern, restoring every movie state first and
            // attaching the listeners afterwards.
            checkboxHideMovieViewCat.isChecked =
                AppPreferences.getBoolean("hideAllMovieCat", false)
            checkboxRecentWatchMovie.isChecked =
                AppPreferences.getBoolean("hideRecentWatchMovie", false)
            checkboxHideUnCategoryMovies.isChecked =
                AppPreferences.getBoolean("hideUnCategoryMovieEnable", false)
            checkboxFavMovie.isChecked = AppPreferences.getBoolean("hideFavMovie", false)
            checkboxHideMovieName.isChecked =
                AppPreferences.getBoolean("isHideMovieName", false)

            checkboxAutoNextMovies.isChecked =
                AppPreferences.getBoolean("auto_play_next_movies", false)

            //Movie
            checkboxFavMovie.setOnCheckedChangeListener(SwitchListenerB(0))
            checkboxHideUnCategoryMovies.setOnCheckedChangeListener(SwitchListenerD(0))
            checkboxRecentWatchMovie.setOnCheckedChangeListener(GenericToggleListener(2))
            checkboxMovieCat.setOnCheckedChangeListener(SwitchListenerA(1))
            checkboxHideMovieViewCat.setOnCheckedChangeListener(SwitchListenerB(1))
            checkboxHideMovieName.setOnCheckedChangeListener(SwitchListenerC(1))
            checkboxAutoNextMovies.setOnCheckedChangeListener(SwitchListenerD(1))

            //Movie View
            when (AppPreferences.getInt("movieDashboardContentView", 2)
            ) {
                // A value of 2, which is also the default, checks vertical, 3 checks
                // only-categories, and anything else checks horizontal.
                2 -> radioMovieVertically.isChecked = true
                3 -> radioMovieOnlyCat.isChecked = true
                else -> radioMovieHorizontally.isChecked = true
            }
            // The movie dashboard group uses SwitchListenerE with code 0, while the live group
            // uses EpgToggleListener and the series group uses StreamFormatListener.
            radioMovieDashboard.setOnCheckedChangeListener(SwitchListenerE(0))

            AppPreferences.getBoolean("lockLol", true)
            ViewUtils.setVisible(layoutMovieTrailer, false)
            checkboxEnableMovieYoutubeTrailer?.isChecked = AppPreferences.getBoolean("enableMovieTrailer", false)
            val movieTrailerEnabled = AppPreferences.getBoolean("enableMovieTrailer", false)
            // The two movie trailer sub-checkboxes are null-checked explicitly before
            // ViewUtils.setVisible, and both receive the enableMovieTrailer value.
            val autoPlayMovieTrailer = getBinding().checkboxAutoPlayMovieTrailer
            if (autoPlayMovieTrailer != null) {
                ViewUtils.setVisible(autoPlayMovieTrailer, movieTrailerEnabled)
            }
            val movieTrailerControls = getBinding().checkboxMovieTrailerControls
            if (movieTrailerControls != null) {
                ViewUtils.setVisible(movieTrailerControls, movieTrailerEnabled)
            }

            // MovieTrailerListener is built with the activity and code 0.
            checkboxEnableMovieYoutubeTrailer?.setOnCheckedChangeListener(MovieTrailerListener(this@SettingActivity, 0))
            checkboxAutoPlayMovieTrailer?.isChecked = AppPreferences.getBoolean("autoPlayMovieTrailer", false)
            checkboxAutoPlayMovieTrailer?.setOnCheckedChangeListener(SwitchListenerB(2))


            // The controls checkbox is restored and wired only when the binding holds it.
            checkboxMovieTrailerControls?.apply {
                isChecked = AppPreferences.getBoolean("showMovieTrailerControls", false)
                setOnCheckedChangeListener(SwitchListenerC(0))
            }
        }
    }
}
