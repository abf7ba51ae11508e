/*
 * Builds the settings screen's view holder by inflating activity_setting and looking up each child
 * by its id. Every lookup goes through ViewBindings.findChildViewById and a nullable cast. For views the
 * screen requires, an elvis branch throws a NullPointerException naming the resource, so a layout
 * lacking one fails at inflation instead of later. Optional views stay nullable and reach
 * SettingBinding as null, which is why SettingActivity uses safe calls on them. The app bar
 * include is wrapped in an AddItemBinding, and all values are handed to the SettingBinding
 * constructor by position.
 */
package com.velbevel.devplayer.activities

import android.view.LayoutInflater
import android.view.View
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

import androidx.viewbinding.ViewBindings

import app.databinding2.AddItemBinding
import app.databinding2.SettingBinding

/**
 * The object is a function of the inflater, so that it can itself serve as the inflater
 * function that SettingActivity gives to BaseActivity. It holds no state, and each invoke builds a fresh view
 * tree and binding.
 */
object BindingInflater : (LayoutInflater) -> SettingBinding {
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
        val adGroup = ViewBindings.findChildViewById(view, R.id.adGroup) as ConstraintLayout?
        val buttonSaveEPG = (ViewBindings.findChildViewById(view, R.id.buttonSaveEPG) as Button?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.buttonSaveEPG))
        // The user agent save button is required, because SettingActivity sets both a click
        // listener and a focus listener on it without a null check.
        val buttonUserAgentSave = (ViewBindings.findChildViewById(view, R.id.buttonUserAgentSave) as Button?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.buttonUserAgentSave))
        // The fingerprint checkbox is optional. SettingActivity reaches it with safe calls and
        // passes it to setGone only after checking for null.
        val checkboxAppLockFingerprint = ViewBindings.findChildViewById(view, R.id.checkboxAppLockFingerprint) as CheckBox?
        val checkboxAutoBoot = (ViewBindings.findChildViewById(view, R.id.checkboxAutoBoot) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxAutoBoot))
        val checkboxAutoNextMovies = (ViewBindings.findChildViewById(view, R.id.checkboxAutoNextMovies) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxAutoNextMovies))
        val checkboxAutoNextSeries = (ViewBindings.findChildViewById(view, R.id.checkboxAutoNextSeries) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxAutoNextSeries))
        // Both trailer auto-play checkboxes are optional and may be null, so SettingActivity
        // accesses them with ?. or an explicit null check.
        val checkboxAutoPlayMovieTrailer = ViewBindings.findChildViewById(view, R.id.checkboxAutoPlayMovieTrailer) as CheckBox?
        val checkboxAutoPlaySeriesTrailer = ViewBindings.findChildViewById(view, R.id.checkboxAutoPlaySeriesTrailer) as CheckBox?
        val checkboxAutoUpdate = (ViewBindings.findChildViewById(view, R.id.checkboxAutoUpdate) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxAutoUpdate))
        // The cast redirection and channel last-play checkboxes are required, because the activity
        // sets their state directly.
        val checkboxCastRedirection = (ViewBindings.findChildViewById(view, R.id.checkboxCastRedirection) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxCastRedirection))
        val checkboxChannelLastPlay = (ViewBindings.findChildViewById(view, R.id.checkboxChannelLastPlay) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxChannelLastPlay))
        // Both YouTube trailer enable checkboxes are optional, and SettingActivity attaches its
        // trailer listeners only when they exist.
        val checkboxEnableMovieYoutubeTrailer = ViewBindings.findChildViewById(view, R.id.checkboxEnableMovieYoutubeTrailer) as CheckBox?
        val checkboxEnableSeriesYoutubeTrailer = ViewBindings.findChildViewById(view, R.id.checkboxEnableSeriesYoutubeTrailer) as CheckBox?
        val checkboxEpgEnableHide = (ViewBindings.findChildViewById(view, R.id.checkboxEpgEnableHide) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxEpgEnableHide))
        val checkboxEpgProgressBar = (ViewBindings.findChildViewById(view, R.id.checkboxEpgProgressBar) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxEpgProgressBar))
        // The favourite, hide-all-category, hide-count and hide-name checkboxes for live, movie
        // and series content are all required, and none of them has an optional fallback.
        val checkboxFavLive = (ViewBindings.findChildViewById(view, R.id.checkboxFavLive) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxFavLive))
        val checkboxFavMovie = (ViewBindings.findChildViewById(view, R.id.checkboxFavMovie) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxFavMovie))
        val checkboxFavSeries = (ViewBindings.findChildViewById(view, R.id.checkboxFavSeries) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxFavSeries))
        val checkboxHideAllLiveCat = (ViewBindings.findChildViewById(view, R.id.checkboxHideAllLiveCat) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxHideAllLiveCat))
        val checkboxHideCounts = (ViewBindings.findChildViewById(view, R.id.checkboxHideCounts) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxHideCounts))
        val checkboxHideLiveName = (ViewBindings.findChildViewById(view, R.id.checkboxHideLiveName) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxHideLiveName))
        val checkboxHideLiveTv = (ViewBindings.findChildViewById(view, R.id.checkboxHideLiveTv) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxHideLiveTv))
        val checkboxHideMovieName = (ViewBindings.findChildViewById(view, R.id.checkboxHideMovieName) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxHideMovieName))
        val checkboxHideMovieViewCat = (ViewBindings.findChildViewById(view, R.id.checkboxHideMovieViewCat) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxHideMovieViewCat))
        val checkboxHideSeriesName = (ViewBindings.findChildViewById(view, R.id.checkboxHideSeriesName) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxHideSeriesName))
        val checkboxHideSeriesViewCat = (ViewBindings.findChildViewById(view, R.id.checkboxHideSeriesViewCat) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxHideSeriesViewCat))
        // The three uncategorised-content checkboxes are required, like the other per-section hide
        // options.
        val checkboxHideUnCategoryLive = (ViewBindings.findChildViewById(view, R.id.checkboxHideUnCategoryLive) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxHideUnCategoryLive))
        val checkboxHideUnCategoryMovies = (ViewBindings.findChildViewById(view, R.id.checkboxHideUnCategoryMovies) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxHideUnCategoryMovies))
        val checkboxHideUnCategorySeries = (ViewBindings.findChildViewById(view, R.id.checkboxHideUnCategorySeries) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxHideUnCategorySeries))
        // checkboxLiveCat and checkboxMovieCat are required even though SettingActivity passes
        // them to setGone, because it still reads and writes their checked state.
        val checkboxLiveCat = (ViewBindings.findChildViewById(view, R.id.checkboxLiveCat) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxLiveCat))
        val checkboxMovieCat = (ViewBindings.findChildViewById(view, R.id.checkboxMovieCat) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxMovieCat))
        // The movie trailer controls checkbox is optional, and the activity reaches it with a null
        // check and a safe-call apply block.
        val checkboxMovieTrailerControls = ViewBindings.findChildViewById(view, R.id.checkboxMovieTrailerControls) as CheckBox?
        val checkboxOpenGL = (ViewBindings.findChildViewById(view, R.id.checkboxOpenGL) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxOpenGL))
        val checkboxOpenSL = (ViewBindings.findChildViewById(view, R.id.checkboxOpenSL) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxOpenSL))
        val checkboxParental = (ViewBindings.findChildViewById(view, R.id.checkboxParental) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxParental))
        val checkboxRecentWatchLive = (ViewBindings.findChildViewById(view, R.id.checkboxRecentWatchLive) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxRecentWatchLive))
        val checkboxRecentWatchMovie = (ViewBindings.findChildViewById(view, R.id.checkboxRecentWatchMovie) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxRecentWatchMovie))
        val checkboxRecentWatchSeries = (ViewBindings.findChildViewById(view, R.id.checkboxRecentWatchSeries) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxRecentWatchSeries))
        // The local name is checkboxResume while the id is checkboxResumeStartOver. Only its
        // position in the constructor call decides which binding field it fills.
        val checkboxResume = (ViewBindings.findChildViewById(view, R.id.checkboxResumeStartOver) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxResumeStartOver))
        // checkboxSeriesCat is required, while the series trailer controls checkbox below is
        // optional.
        val checkboxSeriesCat = (ViewBindings.findChildViewById(view, R.id.checkboxSeriesCat) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxSeriesCat))
        val checkboxSeriesTrailerControls = ViewBindings.findChildViewById(view, R.id.checkboxSeriesTrailerControls) as CheckBox?
        val checkboxSubtitle = (ViewBindings.findChildViewById(view, R.id.checkboxSubtitle) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxSubtitle))
        val checkboxUseUserAgent = (ViewBindings.findChildViewById(view, R.id.checkboxUseUserAgent) as CheckBox?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.checkboxUseUserAgent))
        // The user agent container is cast to ConstraintLayout and is required, although
        // setupToolbar passes it to setVisible with false.
        val constraintLayoutUserAgent = (ViewBindings.findChildViewById(view, R.id.constraintLayoutUserAgent) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.constraintLayoutUserAgent))
        // Both EditText fields are required, because SettingActivity calls setText on each one
        // directly.
        val editTextEpgUrl = (ViewBindings.findChildViewById(view, R.id.editTextEpgUrl) as EditText?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.editTextEpgUrl))
        val editTextUserAgent = (ViewBindings.findChildViewById(view, R.id.editTextUserAgent) as EditText?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.editTextUserAgent))
        // epgLayout is required, and the live dashboard setting can cause the activity to pass it
        // to setGone.
        val epgLayout = (ViewBindings.findChildViewById(view, R.id.epgLayout) as ConstraintLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.epgLayout))
        // This lookup has no type cast, so any View class is accepted and only absence throws. The
        // null check has to come before bind, so bind never receives null.
        val includeAppBar = ViewBindings.findChildViewById<View>(view, R.id.includeAppBar) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.includeAppBar))
        // The include's root is wrapped by AddItemBinding.bind, and that binding, rather than the
        // raw view, goes to the constructor, so the activity can reach the app bar's title and
        // back button through it.
        val binding = AddItemBinding.bind(includeAppBar)
        // lTimeFormat is required, so a layout without this id fails here.
        val lTimeFormat = (ViewBindings.findChildViewById(view, R.id.lTimeFormat) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lTimeFormat))
        // Both trailer layouts are optional. SettingActivity passes them to setVisible with false.
        val layoutMovieTrailer = ViewBindings.findChildViewById(view, R.id.layoutMovieTrailer) as LinearLayout?
        val layoutSeriesTrailer = ViewBindings.findChildViewById(view, R.id.layoutSeriesTrailer) as LinearLayout?
        val llBuiltPlayerSetting = (ViewBindings.findChildViewById(view, R.id.llBuiltPlayerSetting) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llBuiltPlayerSetting))
        // The Chromecast format and EPG URL rows are required, because the activity may pass them
        // to setGone or setVisible directly.
        val llChromeCastStreamFormat = (ViewBindings.findChildViewById(view, R.id.llChromeCastStreamFormat) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llChromeCastStreamFormat))
        val llEPGUrl = (ViewBindings.findChildViewById(view, R.id.llEPGUrl) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llEPGUrl))
        val llGeneralSetting = (ViewBindings.findChildViewById(view, R.id.llGeneralSetting) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llGeneralSetting))
        // There is no cast here, so a view of any type with this id passes, and only its absence
        // throws.
        val llLiveCustomisation = ViewBindings.findChildViewById<View>(view, R.id.ll_liveCustomisation) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_liveCustomisation))
        // llStreamFormat is required, and SettingActivity makes it visible and may later pass it
        // to setGone.
        val llStreamFormat = (ViewBindings.findChildViewById(view, R.id.llStreamFormat) as LinearLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llStreamFormat))
        // The movie and series lock icons are optional and stay null when absent.
        val movieLockIcon = ViewBindings.findChildViewById(view, R.id.movieLockIcon) as ImageView?
        val movieViewCustomisation = ViewBindings.findChildViewById<View>(view, R.id.movieViewCustomisation) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.movieViewCustomisation))
        // Both time format buttons are required, because the activity checks one of them directly
        // and gives each a focus listener.
        val radio12 = (ViewBindings.findChildViewById(view, R.id.radio12) as RadioButton?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radio12))
        val radio24 = (ViewBindings.findChildViewById(view, R.id.radio24) as RadioButton?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radio24))
        // The cast format group and its .ts and .m3u8 buttons are required. The .mpd cast button
        // is optional, which is why the activity checks it through a safe call.
        val radioCastGroup = (ViewBindings.findChildViewById(view, R.id.radioCastGroup) as RadioGroup?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioCastGroup))
        val radioCastM3u8 = (ViewBindings.findChildViewById(view, R.id.radioCastM3u8) as RadioButton?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioCastM3u8))
        val radioCastMpd = ViewBindings.findChildViewById(view, R.id.radioCastMpd) as RadioButton?
        val radioCastTs = (ViewBindings.findChildViewById(view, R.id.radioCastTs) as RadioButton?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioCastTs))
        // The cast type group and both of its buttons are optional, so the activity reaches them
        // with safe calls when restoring the cast type and setting it to GONE.
        val radioCastType = ViewBindings.findChildViewById(view, R.id.radioCastType) as RadioGroup?
        val radioChromeCastOnly = ViewBindings.findChildViewById(view, R.id.radioChromeCastOnly) as RadioButton?
        val radioDefaultCast = (ViewBindings.findChildViewById(view, R.id.radioDefaultCast) as RadioButton?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioDefaultCast))
        // The default player button uses a snake_case id and is optional, so this lookup never
        // throws.
        val radioDefaultPlayer = ViewBindings.findChildViewById(view, R.id.radio_default_player) as RadioButton?
        val radioDefaultStream = (ViewBindings.findChildViewById(view, R.id.radioDefaultStream) as RadioButton?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioDefaultStream))
        val radioExternalEpg = (ViewBindings.findChildViewById(view, R.id.radioExternalEpg) as RadioButton?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioExternalEpg))
        // The decoder, EPG, stream format and time format groups are all required, because each
        // gets a checked-change listener without a null check.
        val radioGroupDecoder = (ViewBindings.findChildViewById(view, R.id.radioGroupDecoder) as RadioGroup?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioGroupDecoder))
        val radioGroupEPG = (ViewBindings.findChildViewById(view, R.id.radioGroupEPG) as RadioGroup?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioGroupEPG))
        // radioGroupPlayer is optional and has no fallback.
        val radioGroupPlayer = ViewBindings.findChildViewById(view, R.id.radioGroupPlayer) as RadioGroup?
        val radioGroupStreamFormat = (ViewBindings.findChildViewById(view, R.id.radioGroupStreamFormat) as RadioGroup?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioGroupStreamFormat))
        val radioGroupTimeFormat = (ViewBindings.findChildViewById(view, R.id.radioGroupTimeFormat) as RadioGroup?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioGroupTimeFormat))
        // The hardware decoder and internal EPG buttons are required.
        val radioHardwareDecode = (ViewBindings.findChildViewById(view, R.id.radioHardwareDecode) as RadioButton?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioHardwareDecode))
        val radioInternal = (ViewBindings.findChildViewById(view, R.id.radioInternal) as RadioButton?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioInternal))
        // The live dashboard group and its three layout buttons are required, and one of them is
        // always checked by the activity.
        val radioLiveDashboard = (ViewBindings.findChildViewById(view, R.id.radioLiveDashboard) as RadioGroup?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioLiveDashboard))
        val radioLiveHorizontally = (ViewBindings.findChildViewById(view, R.id.radioLiveHorizontally) as RadioButton?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioLiveHorizontally))
        val radioLiveOnlyCat = (ViewBindings.findChildViewById(view, R.id.radioLiveOnlyCat) as RadioButton?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioLiveOnlyCat))
        val radioLiveVertically = (ViewBindings.findChildViewById(view, R.id.radioLiveVertically) as RadioButton?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioLiveVertically))
        // The .m3u8 stream button is required.
        val radioM3u8 = (ViewBindings.findChildViewById(view, R.id.radioM3u8) as RadioButton?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioM3u8))
        // The movie dashboard group and its three layout buttons are required, with the same guard
        // as the live group.
        val radioMovieDashboard = (ViewBindings.findChildViewById(view, R.id.radioMovieDashboard) as RadioGroup?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioMovieDashboard))
        val radioMovieHorizontally = (ViewBindings.findChildViewById(view, R.id.radioMovieHorizontally) as RadioButton?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioMovieHorizontally))
        val radioMovieOnlyCat = (ViewBindings.findChildViewById(view, R.id.radioMovieOnlyCat) as RadioButton?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioMovieOnlyCat))
        val radioMovieVertically = (ViewBindings.findChildViewById(view, R.id.radioMovieVertically) as RadioButton?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioMovieVertically))
        // Unlike the optional .mpd cast button, the .mpd stream button is required.
        val radioMpd = (ViewBindings.findChildViewById(view, R.id.radioMpd) as RadioButton?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioMpd))
        // These player buttons use snake_case ids and are optional, each staying null when absent.
        val radioMx = ViewBindings.findChildViewById(view, R.id.radio_mx) as RadioButton?
        val radioNative = ViewBindings.findChildViewById(view, R.id.radio_native_player) as RadioButton?
        val radioOtherCast = ViewBindings.findChildViewById(view, R.id.radioOtherCast) as RadioButton?
        val radioSeriesDashboard = (ViewBindings.findChildViewById(view, R.id.radioSeriesDashboard) as RadioGroup?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioSeriesDashboard))
        val radioSeriesHorizontally = (ViewBindings.findChildViewById(view, R.id.radioSeriesHorizontally) as RadioButton?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioSeriesHorizontally))
        val radioSeriesOnlyCat = (ViewBindings.findChildViewById(view, R.id.radioSeriesOnlyCat) as RadioButton?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioSeriesOnlyCat))
        val radioSeriesVertically = (ViewBindings.findChildViewById(view, R.id.radioSeriesVertically) as RadioButton?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioSeriesVertically))
        // The software decoder and .ts stream buttons are required, because the decoder and stream
        // format restores check them directly.
        val radioSoftwareDecoder = (ViewBindings.findChildViewById(view, R.id.radioSoftwareDecoder) as RadioButton?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioSoftwareDecoder))
        val radioTs = (ViewBindings.findChildViewById(view, R.id.radioTs) as RadioButton?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radioTs))
        // The VLC player button is optional.
        val radioVlc = ViewBindings.findChildViewById(view, R.id.radio_vlc) as RadioButton?
        val relativeLayoutEpg = (ViewBindings.findChildViewById(view, R.id.relativeLayoutEpg) as RelativeLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.relativeLayoutEpg))
        // rlAds is required but rlAds2 is optional. SettingActivity passes both to adView on every
        // resume.
        val rlAds = (ViewBindings.findChildViewById(view, R.id.rlAds) as RelativeLayout?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rlAds))
        val rlAds2 = ViewBindings.findChildViewById(view, R.id.rlAds2) as RelativeLayout?
        val selectCastTypeText = ViewBindings.findChildViewById(view, R.id.selectCastTypeText) as TextView?
        val seriesLockIcon = ViewBindings.findChildViewById(view, R.id.seriesLockIcon) as ImageView?
        val seriesViewCustomisation = ViewBindings.findChildViewById<View>(view, R.id.seriesViewCustomisation) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.seriesViewCustomisation))
        // The spinner is required and cast to Spinner, because SettingActivity assigns its
        // adapter, selection and item listener directly.
        val spinner = (ViewBindings.findChildViewById(view, R.id.spinner) as Spinner?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.spinner))
        // The three custom section labels use snake_case ids and are optional.
        val textCustomLiveSection = ViewBindings.findChildViewById(view, R.id.text_custom_live_section) as TextView?
        val textCustomMovieSection = ViewBindings.findChildViewById(view, R.id.text_custom_movie_section) as TextView?
        val textCustomSeriesSection = ViewBindings.findChildViewById(view, R.id.text_custom_series_section) as TextView?
        val textEpg = (ViewBindings.findChildViewById(view, R.id.text_epg) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_epg))
        val textEpgType = (ViewBindings.findChildViewById(view, R.id.text_epg_type) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_epg_type))
        val textEpgUrl = (ViewBindings.findChildViewById(view, R.id.textEpgUrl) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textEpgUrl))
        // The live dashboard title is required. The movie dashboard title and the movie trailer
        // title are optional.
        val textLiveDashboardSetting = (ViewBindings.findChildViewById(view, R.id.textLiveDashboardSetting) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textLiveDashboardSetting))
        val textMovieDashboardSetting = ViewBindings.findChildViewById(view, R.id.textMovieDashboardSetting) as TextView?
        val textMovieYoutubeTrailerSetting = ViewBindings.findChildViewById(view, R.id.textMovieYoutubeTrailerSetting) as TextView?
        val textSeriesDashboardSetting = (ViewBindings.findChildViewById(view, R.id.textSeriesDashboardSetting) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textSeriesDashboardSetting))
        val textSeriesYoutubeTrailerSetting = ViewBindings.findChildViewById(view, R.id.textSeriesYoutubeTrailerSetting) as TextView?
        val textUserAgent = (ViewBindings.findChildViewById(view, R.id.textUserAgent) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textUserAgent))
        val tvEpgEnable = (ViewBindings.findChildViewById(view, R.id.tvEpgEnable) as TextView?) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvEpgEnable))
        // The arguments are positional, so adding, removing or reordering a view needs the same
        // change in SettingBinding's constructor. The inflated root comes first, and the
        // AddItemBinding occupies the app bar slot that SettingActivity reads as includeAppBar.
        return SettingBinding(view, buttonSaveEPG, buttonUserAgentSave, checkboxAppLockFingerprint, checkboxAutoBoot, checkboxAutoNextMovies, checkboxAutoNextSeries, checkboxAutoPlayMovieTrailer, checkboxAutoPlaySeriesTrailer, checkboxAutoUpdate, checkboxCastRedirection, checkboxChannelLastPlay, checkboxEnableMovieYoutubeTrailer, checkboxEnableSeriesYoutubeTrailer, checkboxEpgEnableHide, checkboxEpgProgressBar, checkboxFavLive, checkboxFavMovie, checkboxFavSeries, checkboxHideAllLiveCat, checkboxHideCounts, checkboxHideLiveName, checkboxHideLiveTv, checkboxHideMovieName, checkboxHideMovieViewCat, checkboxHideSeriesName, checkboxHideSeriesViewCat, checkboxHideUnCategoryLive, checkboxHideUnCategoryMovies, checkboxHideUnCategorySeries, checkboxLiveCat, checkboxMovieCat, checkboxMovieTrailerControls, checkboxOpenGL, checkboxOpenSL, checkboxParental, checkboxRecentWatchLive, checkboxRecentWatchMovie, checkboxRecentWatchSeries, checkboxResume, checkboxSeriesCat, checkboxSeriesTrailerControls, checkboxSubtitle, checkboxUseUserAgent, constraintLayoutUserAgent, editTextEpgUrl, editTextUserAgent, epgLayout, binding, layoutMovieTrailer, layoutSeriesTrailer, llChromeCastStreamFormat, llEPGUrl, llStreamFormat, radio12, radio24, radioCastGroup, radioCastM3u8, radioCastMpd, radioCastTs, radioCastType, radioChromeCastOnly, radioDefaultCast, radioDefaultStream, radioExternalEpg, radioGroupDecoder, radioGroupEPG, radioGroupStreamFormat, radioGroupTimeFormat, radioHardwareDecode, radioInternal, radioLiveDashboard, radioLiveHorizontally, radioLiveOnlyCat, radioLiveVertically, radioM3u8, radioMovieDashboard, radioMovieHorizontally, radioMovieOnlyCat, radioMovieVertically, radioMpd, radioOtherCast, radioSeriesDashboard, radioSeriesHorizontally, radioSeriesOnlyCat, radioSeriesVertically, radioSoftwareDecoder, radioTs, rlAds, rlAds2, selectCastTypeText, spinner, textEpgUrl)
    }
}
