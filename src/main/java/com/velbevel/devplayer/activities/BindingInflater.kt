/*
 * Builds the settings screen's view holder by inflating activity_setting and looking up each child
 * by its id. Every lookup goes through ViewFinder.findView and a nullable cast. For views the
 * screen requires, an elvis branch throws a NullPointerException naming the resource, so a layout
 * lacking one fails at inflation instead of later. Optional views stay nullable and reach
 * SettingBinding as null, which is why SettingActivity uses safe calls on them. The app bar
 * include is wrapped in an AddItemBinding, and all values are handed to the SettingBinding
 * constructor by position.
 */
package com.velbevel.devplayer.activities

import android.view.LayoutInflater
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.wksdev.shark.R

import a.d as ViewFinder

import app.databinding2.AddItemBinding
import app.databinding2.SettingBinding

/**
 * The object implements Function1 so that it can itself serve as the inflater function that
 * SettingActivity gives to BaseActivity. It holds no state, and each invoke builds a fresh view
 * tree and binding.
 */
object BindingInflater : Function1<LayoutInflater, SettingBinding> {
    /**
     * The method takes only a LayoutInflater and either returns a fully populated SettingBinding
     * or throws on the first required view it cannot find.
     */
    override fun invoke(inflater: LayoutInflater): SettingBinding {
        // The layout is inflated with a null root and attachToRoot set to false, so the tree is
        // detached. With no root, the root element's own layout_ attributes are not turned into
        // layout params at this point.
        val view = inflater.inflate(R.layout.activity_setting, null, false)
        // adGroup has no fallback, so this lookup never throws, and the value may be null.
        val adGroup = ViewFinder.findView(view, R.id.adGroup) as ConstraintLayout?
        val buttonSaveEPG = (ViewFinder.findView(view, R.id.buttonSaveEPG) as Button?) ?: run { val resourceName = view.resources.getResourceName(R.id.buttonSaveEPG); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The user agent save button is required, because SettingActivity sets both a click
        // listener and a focus listener on it without a null check.
        val buttonUserAgentSave = (ViewFinder.findView(view, R.id.buttonUserAgentSave) as Button?) ?: run { val resourceName = view.resources.getResourceName(R.id.buttonUserAgentSave); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The fingerprint checkbox is optional. SettingActivity reaches it with safe calls and
        // passes it to setGone only after checking for null.
        val checkboxAppLockFingerprint = ViewFinder.findView(view, R.id.checkboxAppLockFingerprint) as CheckBox?
        val checkboxAutoBoot = (ViewFinder.findView(view, R.id.checkboxAutoBoot) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxAutoBoot); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxAutoNextMovies = (ViewFinder.findView(view, R.id.checkboxAutoNextMovies) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxAutoNextMovies); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxAutoNextSeries = (ViewFinder.findView(view, R.id.checkboxAutoNextSeries) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxAutoNextSeries); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // Both trailer auto-play checkboxes are optional and may be null, so SettingActivity
        // accesses them with ?. or an explicit null check.
        val checkboxAutoPlayMovieTrailer = ViewFinder.findView(view, R.id.checkboxAutoPlayMovieTrailer) as CheckBox?
        val checkboxAutoPlaySeriesTrailer = ViewFinder.findView(view, R.id.checkboxAutoPlaySeriesTrailer) as CheckBox?
        val checkboxAutoUpdate = (ViewFinder.findView(view, R.id.checkboxAutoUpdate) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxAutoUpdate); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The cast redirection and channel last-play checkboxes are required, because the activity
        // sets their state directly.
        val checkboxCastRedirection = (ViewFinder.findView(view, R.id.checkboxCastRedirection) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxCastRedirection); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxChannelLastPlay = (ViewFinder.findView(view, R.id.checkboxChannelLastPlay) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxChannelLastPlay); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // Both YouTube trailer enable checkboxes are optional, and SettingActivity attaches its
        // trailer listeners only when they exist.
        val checkboxEnableMovieYoutubeTrailer = ViewFinder.findView(view, R.id.checkboxEnableMovieYoutubeTrailer) as CheckBox?
        val checkboxEnableSeriesYoutubeTrailer = ViewFinder.findView(view, R.id.checkboxEnableSeriesYoutubeTrailer) as CheckBox?
        val checkboxEpgEnableHide = (ViewFinder.findView(view, R.id.checkboxEpgEnableHide) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxEpgEnableHide); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxEpgProgressBar = (ViewFinder.findView(view, R.id.checkboxEpgProgressBar) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxEpgProgressBar); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The favourite, hide-all-category, hide-count and hide-name checkboxes for live, movie
        // and series content are all required, and none of them has an optional fallback.
        val checkboxFavLive = (ViewFinder.findView(view, R.id.checkboxFavLive) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxFavLive); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxFavMovie = (ViewFinder.findView(view, R.id.checkboxFavMovie) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxFavMovie); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxFavSeries = (ViewFinder.findView(view, R.id.checkboxFavSeries) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxFavSeries); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxHideAllLiveCat = (ViewFinder.findView(view, R.id.checkboxHideAllLiveCat) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxHideAllLiveCat); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxHideCounts = (ViewFinder.findView(view, R.id.checkboxHideCounts) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxHideCounts); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxHideLiveName = (ViewFinder.findView(view, R.id.checkboxHideLiveName) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxHideLiveName); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxHideLiveTv = (ViewFinder.findView(view, R.id.checkboxHideLiveTv) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxHideLiveTv); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxHideMovieName = (ViewFinder.findView(view, R.id.checkboxHideMovieName) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxHideMovieName); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxHideMovieViewCat = (ViewFinder.findView(view, R.id.checkboxHideMovieViewCat) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxHideMovieViewCat); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxHideSeriesName = (ViewFinder.findView(view, R.id.checkboxHideSeriesName) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxHideSeriesName); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxHideSeriesViewCat = (ViewFinder.findView(view, R.id.checkboxHideSeriesViewCat) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxHideSeriesViewCat); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The three uncategorised-content checkboxes are required, like the other per-section hide
        // options.
        val checkboxHideUnCategoryLive = (ViewFinder.findView(view, R.id.checkboxHideUnCategoryLive) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxHideUnCategoryLive); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxHideUnCategoryMovies = (ViewFinder.findView(view, R.id.checkboxHideUnCategoryMovies) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxHideUnCategoryMovies); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxHideUnCategorySeries = (ViewFinder.findView(view, R.id.checkboxHideUnCategorySeries) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxHideUnCategorySeries); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // checkboxLiveCat and checkboxMovieCat are required even though SettingActivity passes
        // them to setGone, because it still reads and writes their checked state.
        val checkboxLiveCat = (ViewFinder.findView(view, R.id.checkboxLiveCat) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxLiveCat); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxMovieCat = (ViewFinder.findView(view, R.id.checkboxMovieCat) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxMovieCat); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The movie trailer controls checkbox is optional, and the activity reaches it with a null
        // check and a safe-call apply block.
        val checkboxMovieTrailerControls = ViewFinder.findView(view, R.id.checkboxMovieTrailerControls) as CheckBox?
        val checkboxOpenGL = (ViewFinder.findView(view, R.id.checkboxOpenGL) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxOpenGL); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxOpenSL = (ViewFinder.findView(view, R.id.checkboxOpenSL) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxOpenSL); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxParental = (ViewFinder.findView(view, R.id.checkboxParental) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxParental); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxRecentWatchLive = (ViewFinder.findView(view, R.id.checkboxRecentWatchLive) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxRecentWatchLive); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxRecentWatchMovie = (ViewFinder.findView(view, R.id.checkboxRecentWatchMovie) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxRecentWatchMovie); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxRecentWatchSeries = (ViewFinder.findView(view, R.id.checkboxRecentWatchSeries) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxRecentWatchSeries); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The local name is checkboxResume while the id is checkboxResumeStartOver. Only its
        // position in the constructor call decides which binding field it fills.
        val checkboxResume = (ViewFinder.findView(view, R.id.checkboxResumeStartOver) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxResumeStartOver); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // checkboxSeriesCat is required, while the series trailer controls checkbox below is
        // optional.
        val checkboxSeriesCat = (ViewFinder.findView(view, R.id.checkboxSeriesCat) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxSeriesCat); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxSeriesTrailerControls = ViewFinder.findView(view, R.id.checkboxSeriesTrailerControls) as CheckBox?
        val checkboxSubtitle = (ViewFinder.findView(view, R.id.checkboxSubtitle) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxSubtitle); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val checkboxUseUserAgent = (ViewFinder.findView(view, R.id.checkboxUseUserAgent) as CheckBox?) ?: run { val resourceName = view.resources.getResourceName(R.id.checkboxUseUserAgent); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The user agent container is cast to ConstraintLayout and is required, although
        // setupToolbar passes it to setVisible with false.
        val constraintLayoutUserAgent = (ViewFinder.findView(view, R.id.constraintLayoutUserAgent) as ConstraintLayout?) ?: run { val resourceName = view.resources.getResourceName(R.id.constraintLayoutUserAgent); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // Both EditText fields are required, because SettingActivity calls setText on each one
        // directly.
        val editTextEpgUrl = (ViewFinder.findView(view, R.id.editTextEpgUrl) as EditText?) ?: run { val resourceName = view.resources.getResourceName(R.id.editTextEpgUrl); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val editTextUserAgent = (ViewFinder.findView(view, R.id.editTextUserAgent) as EditText?) ?: run { val resourceName = view.resources.getResourceName(R.id.editTextUserAgent); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // epgLayout is required, and the live dashboard setting can cause the activity to pass it
        // to setGone.
        val epgLayout = (ViewFinder.findView(view, R.id.epgLayout) as ConstraintLayout?) ?: run { val resourceName = view.resources.getResourceName(R.id.epgLayout); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // This lookup has no type cast, so any View class is accepted and only absence throws. The
        // null check has to come before bind, so bind never receives null.
        val includeAppBar = ViewFinder.findView(view, R.id.includeAppBar) ?: run { val resourceName = view.resources.getResourceName(R.id.includeAppBar); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The include's root is wrapped by AddItemBinding.bind, and that binding, rather than the
        // raw view, goes to the constructor, so the activity can reach the app bar's title and
        // back button through it.
        val binding = AddItemBinding.bind(includeAppBar)
        // lTimeFormat is required, so a layout without this id fails here.
        val lTimeFormat = (ViewFinder.findView(view, R.id.lTimeFormat) as LinearLayout?) ?: run { val resourceName = view.resources.getResourceName(R.id.lTimeFormat); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // Both trailer layouts are optional. SettingActivity passes them to setVisible with false.
        val layoutMovieTrailer = ViewFinder.findView(view, R.id.layoutMovieTrailer) as LinearLayout?
        val layoutSeriesTrailer = ViewFinder.findView(view, R.id.layoutSeriesTrailer) as LinearLayout?
        val llBuiltPlayerSetting = (ViewFinder.findView(view, R.id.llBuiltPlayerSetting) as LinearLayout?) ?: run { val resourceName = view.resources.getResourceName(R.id.llBuiltPlayerSetting); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The Chromecast format and EPG URL rows are required, because the activity may pass them
        // to setGone or setVisible directly.
        val llChromeCastStreamFormat = (ViewFinder.findView(view, R.id.llChromeCastStreamFormat) as LinearLayout?) ?: run { val resourceName = view.resources.getResourceName(R.id.llChromeCastStreamFormat); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val llEPGUrl = (ViewFinder.findView(view, R.id.llEPGUrl) as LinearLayout?) ?: run { val resourceName = view.resources.getResourceName(R.id.llEPGUrl); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val llGeneralSetting = (ViewFinder.findView(view, R.id.llGeneralSetting) as LinearLayout?) ?: run { val resourceName = view.resources.getResourceName(R.id.llGeneralSetting); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // There is no cast here, so a view of any type with this id passes, and only its absence
        // throws.
        val llLiveCustomisation = ViewFinder.findView(view, R.id.ll_liveCustomisation) ?: run { val resourceName = view.resources.getResourceName(R.id.ll_liveCustomisation); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // llStreamFormat is required, and SettingActivity makes it visible and may later pass it
        // to setGone.
        val llStreamFormat = (ViewFinder.findView(view, R.id.llStreamFormat) as LinearLayout?) ?: run { val resourceName = view.resources.getResourceName(R.id.llStreamFormat); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The movie and series lock icons are optional and stay null when absent.
        val movieLockIcon = ViewFinder.findView(view, R.id.movieLockIcon) as ImageView?
        val movieViewCustomisation = ViewFinder.findView(view, R.id.movieViewCustomisation) ?: run { val resourceName = view.resources.getResourceName(R.id.movieViewCustomisation); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // Both time format buttons are required, because the activity checks one of them directly
        // and gives each a focus listener.
        val radio12 = (ViewFinder.findView(view, R.id.radio12) as RadioButton?) ?: run { val resourceName = view.resources.getResourceName(R.id.radio12); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val radio24 = (ViewFinder.findView(view, R.id.radio24) as RadioButton?) ?: run { val resourceName = view.resources.getResourceName(R.id.radio24); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The cast format group and its .ts and .m3u8 buttons are required. The .mpd cast button
        // is optional, which is why the activity checks it through a safe call.
        val radioCastGroup = (ViewFinder.findView(view, R.id.radioCastGroup) as RadioGroup?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioCastGroup); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val radioCastM3u8 = (ViewFinder.findView(view, R.id.radioCastM3u8) as RadioButton?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioCastM3u8); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val radioCastMpd = ViewFinder.findView(view, R.id.radioCastMpd) as RadioButton?
        val radioCastTs = (ViewFinder.findView(view, R.id.radioCastTs) as RadioButton?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioCastTs); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The cast type group and both of its buttons are optional, so the activity reaches them
        // with safe calls when restoring the cast type and setting it to GONE.
        val radioCastType = ViewFinder.findView(view, R.id.radioCastType) as RadioGroup?
        val radioChromeCastOnly = ViewFinder.findView(view, R.id.radioChromeCastOnly) as RadioButton?
        val radioDefaultCast = (ViewFinder.findView(view, R.id.radioDefaultCast) as RadioButton?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioDefaultCast); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The default player button uses a snake_case id and is optional, so this lookup never
        // throws.
        val radioDefaultPlayer = ViewFinder.findView(view, R.id.radio_default_player) as RadioButton?
        val radioDefaultStream = (ViewFinder.findView(view, R.id.radioDefaultStream) as RadioButton?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioDefaultStream); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val radioExternalEpg = (ViewFinder.findView(view, R.id.radioExternalEpg) as RadioButton?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioExternalEpg); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The decoder, EPG, stream format and time format groups are all required, because each
        // gets a checked-change listener without a null check.
        val radioGroupDecoder = (ViewFinder.findView(view, R.id.radioGroupDecoder) as RadioGroup?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioGroupDecoder); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val radioGroupEPG = (ViewFinder.findView(view, R.id.radioGroupEPG) as RadioGroup?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioGroupEPG); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // radioGroupPlayer is optional and has no fallback.
        val radioGroupPlayer = ViewFinder.findView(view, R.id.radioGroupPlayer) as RadioGroup?
        val radioGroupStreamFormat = (ViewFinder.findView(view, R.id.radioGroupStreamFormat) as RadioGroup?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioGroupStreamFormat); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val radioGroupTimeFormat = (ViewFinder.findView(view, R.id.radioGroupTimeFormat) as RadioGroup?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioGroupTimeFormat); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The hardware decoder and internal EPG buttons are required.
        val radioHardwareDecode = (ViewFinder.findView(view, R.id.radioHardwareDecode) as RadioButton?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioHardwareDecode); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val radioInternal = (ViewFinder.findView(view, R.id.radioInternal) as RadioButton?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioInternal); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The live dashboard group and its three layout buttons are required, and one of them is
        // always checked by the activity.
        val radioLiveDashboard = (ViewFinder.findView(view, R.id.radioLiveDashboard) as RadioGroup?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioLiveDashboard); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val radioLiveHorizontally = (ViewFinder.findView(view, R.id.radioLiveHorizontally) as RadioButton?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioLiveHorizontally); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val radioLiveOnlyCat = (ViewFinder.findView(view, R.id.radioLiveOnlyCat) as RadioButton?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioLiveOnlyCat); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val radioLiveVertically = (ViewFinder.findView(view, R.id.radioLiveVertically) as RadioButton?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioLiveVertically); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The .m3u8 stream button is required.
        val radioM3u8 = (ViewFinder.findView(view, R.id.radioM3u8) as RadioButton?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioM3u8); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The movie dashboard group and its three layout buttons are required, with the same guard
        // as the live group.
        val radioMovieDashboard = (ViewFinder.findView(view, R.id.radioMovieDashboard) as RadioGroup?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioMovieDashboard); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val radioMovieHorizontally = (ViewFinder.findView(view, R.id.radioMovieHorizontally) as RadioButton?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioMovieHorizontally); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val radioMovieOnlyCat = (ViewFinder.findView(view, R.id.radioMovieOnlyCat) as RadioButton?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioMovieOnlyCat); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val radioMovieVertically = (ViewFinder.findView(view, R.id.radioMovieVertically) as RadioButton?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioMovieVertically); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // Unlike the optional .mpd cast button, the .mpd stream button is required.
        val radioMpd = (ViewFinder.findView(view, R.id.radioMpd) as RadioButton?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioMpd); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // These player buttons use snake_case ids and are optional, each staying null when absent.
        val radioMx = ViewFinder.findView(view, R.id.radio_mx) as RadioButton?
        val radioNative = ViewFinder.findView(view, R.id.radio_native_player) as RadioButton?
        val radioOtherCast = ViewFinder.findView(view, R.id.radioOtherCast) as RadioButton?
        val radioSeriesDashboard = (ViewFinder.findView(view, R.id.radioSeriesDashboard) as RadioGroup?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioSeriesDashboard); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val radioSeriesHorizontally = (ViewFinder.findView(view, R.id.radioSeriesHorizontally) as RadioButton?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioSeriesHorizontally); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val radioSeriesOnlyCat = (ViewFinder.findView(view, R.id.radioSeriesOnlyCat) as RadioButton?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioSeriesOnlyCat); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val radioSeriesVertically = (ViewFinder.findView(view, R.id.radioSeriesVertically) as RadioButton?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioSeriesVertically); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The software decoder and .ts stream buttons are required, because the decoder and stream
        // format restores check them directly.
        val radioSoftwareDecoder = (ViewFinder.findView(view, R.id.radioSoftwareDecoder) as RadioButton?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioSoftwareDecoder); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val radioTs = (ViewFinder.findView(view, R.id.radioTs) as RadioButton?) ?: run { val resourceName = view.resources.getResourceName(R.id.radioTs); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The VLC player button is optional.
        val radioVlc = ViewFinder.findView(view, R.id.radio_vlc) as RadioButton?
        val relativeLayoutEpg = (ViewFinder.findView(view, R.id.relativeLayoutEpg) as RelativeLayout?) ?: run { val resourceName = view.resources.getResourceName(R.id.relativeLayoutEpg); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // rlAds is required but rlAds2 is optional. SettingActivity passes both to adView on every
        // resume.
        val rlAds = (ViewFinder.findView(view, R.id.rlAds) as RelativeLayout?) ?: run { val resourceName = view.resources.getResourceName(R.id.rlAds); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val rlAds2 = ViewFinder.findView(view, R.id.rlAds2) as RelativeLayout?
        val selectCastTypeText = ViewFinder.findView(view, R.id.selectCastTypeText) as TextView?
        val seriesLockIcon = ViewFinder.findView(view, R.id.seriesLockIcon) as ImageView?
        val seriesViewCustomisation = ViewFinder.findView(view, R.id.seriesViewCustomisation) ?: run { val resourceName = view.resources.getResourceName(R.id.seriesViewCustomisation); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The spinner is required and cast to Spinner, because SettingActivity assigns its
        // adapter, selection and item listener directly.
        val spinner = (ViewFinder.findView(view, R.id.spinner) as Spinner?) ?: run { val resourceName = view.resources.getResourceName(R.id.spinner); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The three custom section labels use snake_case ids and are optional.
        val textCustomLiveSection = ViewFinder.findView(view, R.id.text_custom_live_section) as TextView?
        val textCustomMovieSection = ViewFinder.findView(view, R.id.text_custom_movie_section) as TextView?
        val textCustomSeriesSection = ViewFinder.findView(view, R.id.text_custom_series_section) as TextView?
        val textEpg = (ViewFinder.findView(view, R.id.text_epg) as TextView?) ?: run { val resourceName = view.resources.getResourceName(R.id.text_epg); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val textEpgType = (ViewFinder.findView(view, R.id.text_epg_type) as TextView?) ?: run { val resourceName = view.resources.getResourceName(R.id.text_epg_type); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val textEpgUrl = (ViewFinder.findView(view, R.id.textEpgUrl) as TextView?) ?: run { val resourceName = view.resources.getResourceName(R.id.textEpgUrl); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The live dashboard title is required. The movie dashboard title and the movie trailer
        // title are optional.
        val textLiveDashboardSetting = (ViewFinder.findView(view, R.id.textLiveDashboardSetting) as TextView?) ?: run { val resourceName = view.resources.getResourceName(R.id.textLiveDashboardSetting); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val textMovieDashboardSetting = ViewFinder.findView(view, R.id.textMovieDashboardSetting) as TextView?
        val textMovieYoutubeTrailerSetting = ViewFinder.findView(view, R.id.textMovieYoutubeTrailerSetting) as TextView?
        val textSeriesDashboardSetting = (ViewFinder.findView(view, R.id.textSeriesDashboardSetting) as TextView?) ?: run { val resourceName = view.resources.getResourceName(R.id.textSeriesDashboardSetting); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val textSeriesYoutubeTrailerSetting = ViewFinder.findView(view, R.id.textSeriesYoutubeTrailerSetting) as TextView?
        val textUserAgent = (ViewFinder.findView(view, R.id.textUserAgent) as TextView?) ?: run { val resourceName = view.resources.getResourceName(R.id.textUserAgent); throw NullPointerException("Missing required view with ID: " + resourceName) }
        val tvEpgEnable = (ViewFinder.findView(view, R.id.tvEpgEnable) as TextView?) ?: run { val resourceName = view.resources.getResourceName(R.id.tvEpgEnable); throw NullPointerException("Missing required view with ID: " + resourceName) }
        // The arguments are positional, so adding, removing or reordering a view needs the same
        // change in SettingBinding's constructor. The inflated root comes first, and the
        // AddItemBinding occupies the app bar slot that SettingActivity reads as includeAppBar.
        return SettingBinding(view, buttonSaveEPG, buttonUserAgentSave, checkboxAppLockFingerprint, checkboxAutoBoot, checkboxAutoNextMovies, checkboxAutoNextSeries, checkboxAutoPlayMovieTrailer, checkboxAutoPlaySeriesTrailer, checkboxAutoUpdate, checkboxCastRedirection, checkboxChannelLastPlay, checkboxEnableMovieYoutubeTrailer, checkboxEnableSeriesYoutubeTrailer, checkboxEpgEnableHide, checkboxEpgProgressBar, checkboxFavLive, checkboxFavMovie, checkboxFavSeries, checkboxHideAllLiveCat, checkboxHideCounts, checkboxHideLiveName, checkboxHideLiveTv, checkboxHideMovieName, checkboxHideMovieViewCat, checkboxHideSeriesName, checkboxHideSeriesViewCat, checkboxHideUnCategoryLive, checkboxHideUnCategoryMovies, checkboxHideUnCategorySeries, checkboxLiveCat, checkboxMovieCat, checkboxMovieTrailerControls, checkboxOpenGL, checkboxOpenSL, checkboxParental, checkboxRecentWatchLive, checkboxRecentWatchMovie, checkboxRecentWatchSeries, checkboxResume, checkboxSeriesCat, checkboxSeriesTrailerControls, checkboxSubtitle, checkboxUseUserAgent, constraintLayoutUserAgent, editTextEpgUrl, editTextUserAgent, epgLayout, binding, layoutMovieTrailer, layoutSeriesTrailer, llChromeCastStreamFormat, llEPGUrl, llStreamFormat, radio12, radio24, radioCastGroup, radioCastM3u8, radioCastMpd, radioCastTs, radioCastType, radioChromeCastOnly, radioDefaultCast, radioDefaultStream, radioExternalEpg, radioGroupDecoder, radioGroupEPG, radioGroupStreamFormat, radioGroupTimeFormat, radioHardwareDecode, radioInternal, radioLiveDashboard, radioLiveHorizontally, radioLiveOnlyCat, radioLiveVertically, radioM3u8, radioMovieDashboard, radioMovieHorizontally, radioMovieOnlyCat, radioMovieVertically, radioMpd, radioOtherCast, radioSeriesDashboard, radioSeriesHorizontally, radioSeriesOnlyCat, radioSeriesVertically, radioSoftwareDecoder, radioTs, rlAds, rlAds2, selectCastTypeText, spinner, textEpgUrl)
    }
}
