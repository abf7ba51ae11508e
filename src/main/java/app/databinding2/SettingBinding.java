/*
 * Holds every control of the settings screen as a public final field, so the screen code reads and
 * writes options without view lookups. The constructor takes the views in the same order the
 * fields are declared and assigns each one unchanged; getRoot returns the root View. Nothing
 * checks the arguments, because @NonNull and @Nullable are only annotations. A null passed for a
 * @NonNull field therefore surfaces later as a NullPointerException where it is used. Fields
 * marked @Nullable must be checked before each use.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding for the activity_setting layout, built by BindingInflater; optional views are nullable. */
public final class SettingBinding implements ViewBinding {
  @NonNull public final View rootView;
  /**
   * These save buttons pair by name with editTextEpgUrl and editTextUserAgent below. The binding
   * sets no listeners on them, so click handling belongs to the screen.
   */
  @NonNull public final Button buttonSaveEPG;
  @NonNull public final Button buttonUserAgentSave;
  /**
   * Nullable: when the layout lacks this option the field is null, so guard any setChecked or
   * isChecked call.
   */
  @Nullable public final CheckBox checkboxAppLockFingerprint;
  /**
   * Plain on/off options. Each CheckBox keeps its own checked state, and the binding neither reads
   * nor saves it, so loading and storing values is the screen's job.
   */
  @NonNull public final CheckBox checkboxAutoBoot;
  @NonNull public final CheckBox checkboxAutoNextMovies;
  @NonNull public final CheckBox checkboxAutoNextSeries;
  /**
   * The trailer options here and below, for both movies and series, are nullable, as are
   * layoutMovieTrailer and layoutSeriesTrailer. Code that touches any one of them should
   * null-check that field rather than assume the whole group is present.
   */
  @Nullable public final CheckBox checkboxAutoPlayMovieTrailer;
  @Nullable public final CheckBox checkboxAutoPlaySeriesTrailer;
  /**
   * Auto update, cast redirection and channel last-play are non-null and can be used directly.
   */
  @NonNull public final CheckBox checkboxAutoUpdate;
  @NonNull public final CheckBox checkboxCastRedirection;
  @NonNull public final CheckBox checkboxChannelLastPlay;
  @Nullable public final CheckBox checkboxEnableMovieYoutubeTrailer;
  @Nullable public final CheckBox checkboxEnableSeriesYoutubeTrailer;
  @NonNull public final CheckBox checkboxEpgEnableHide;
  @NonNull public final CheckBox checkboxEpgProgressBar;
  /**
   * Favourite and recent-watch options come in live, movie and series triples, and all six are
   * declared non-null.
   */
  @NonNull public final CheckBox checkboxFavLive;
  @NonNull public final CheckBox checkboxFavMovie;
  @NonNull public final CheckBox checkboxFavSeries;
  /**
   * Hide options grouped by content type. Each is an independent CheckBox, and this class links
   * none of them to another.
   */
  @NonNull public final CheckBox checkboxHideAllLiveCat;
  @NonNull public final CheckBox checkboxHideCounts;
  @NonNull public final CheckBox checkboxHideLiveName;
  @NonNull public final CheckBox checkboxHideLiveTv;
  @NonNull public final CheckBox checkboxHideMovieName;
  @NonNull public final CheckBox checkboxHideMovieViewCat;
  @NonNull public final CheckBox checkboxHideSeriesName;
  @NonNull public final CheckBox checkboxHideSeriesViewCat;
  @NonNull public final CheckBox checkboxHideUnCategoryLive;
  @NonNull public final CheckBox checkboxHideUnCategoryMovies;
  @NonNull public final CheckBox checkboxHideUnCategorySeries;
  /**
   * checkboxLiveCat, checkboxMovieCat and checkboxSeriesCat are separate views from the Hide
   * checkboxes above and from the OnlyCat radio buttons below. Refer to the exact field; do not
   * rely on a shared name pattern.
   */
  @NonNull public final CheckBox checkboxLiveCat;
  @NonNull public final CheckBox checkboxMovieCat;
  @Nullable public final CheckBox checkboxMovieTrailerControls;
  /**
   * OpenGL and OpenSL are independent checkboxes, not a RadioGroup, so both can be checked at the
   * same time.
   */
  @NonNull public final CheckBox checkboxOpenGL;
  @NonNull public final CheckBox checkboxOpenSL;
  @NonNull public final CheckBox checkboxParental;
  @NonNull public final CheckBox checkboxRecentWatchLive;
  @NonNull public final CheckBox checkboxRecentWatchMovie;
  @NonNull public final CheckBox checkboxRecentWatchSeries;
  @NonNull public final CheckBox checkboxResumeStartOver;
  @NonNull public final CheckBox checkboxSeriesCat;
  @Nullable public final CheckBox checkboxSeriesTrailerControls;
  @NonNull public final CheckBox checkboxSubtitle;
  @NonNull public final CheckBox checkboxUseUserAgent;
  @NonNull public final ConstraintLayout constraintLayoutUserAgent;
  /**
   * EditText.getText returns an Editable, so convert it with toString before storing. An empty
   * field yields an empty string, not null.
   */
  @NonNull public final EditText editTextEpgUrl;
  @NonNull public final EditText editTextUserAgent;
  @NonNull public final ConstraintLayout epgLayout;
  /**
   * A nested AddItemBinding for the app bar include, not a view; its own fields reach the bar's
   * children.
   */
  @NonNull public final AddItemBinding includeAppBar;
  @Nullable public final LinearLayout layoutMovieTrailer;
  @Nullable public final LinearLayout layoutSeriesTrailer;
  /**
   * Container LinearLayouts: hiding one also hides every child view it holds.
   */
  @NonNull public final LinearLayout llChromeCastStreamFormat;
  @NonNull public final LinearLayout llEPGUrl;
  @NonNull public final LinearLayout llStreamFormat;
  /**
   * A RadioGroup allows at most one of its RadioButtons to be checked. This binding records which
   * buttons exist but not which group holds each, so compare a group's checked ID against these
   * fields' getId values.
   */
  @NonNull public final RadioButton radio12;
  @NonNull public final RadioButton radio24;
  /**
   * radioCastGroup is non-null. radioCastType, radioCastMpd, radioChromeCastOnly, radioOtherCast
   * and selectCastTypeText are nullable, so cast code must handle each of those being absent even
   * when the cast group is present.
   */
  @NonNull public final RadioGroup radioCastGroup;
  @NonNull public final RadioButton radioCastM3u8;
  @Nullable public final RadioButton radioCastMpd;
  @NonNull public final RadioButton radioCastTs;
  @Nullable public final RadioGroup radioCastType;
  @Nullable public final RadioButton radioChromeCastOnly;
  @NonNull public final RadioButton radioDefaultCast;
  @NonNull public final RadioButton radioDefaultStream;
  @NonNull public final RadioButton radioExternalEpg;
  /**
   * Fields are ordered alphabetically, not by group, so a group's buttons are scattered through
   * the list; for example, radio12 and radio24 sit far above radioGroupTimeFormat.
   */
  @NonNull public final RadioGroup radioGroupDecoder;
  @NonNull public final RadioGroup radioGroupEPG;
  @NonNull public final RadioGroup radioGroupStreamFormat;
  @NonNull public final RadioGroup radioGroupTimeFormat;
  @NonNull public final RadioButton radioHardwareDecode;
  @NonNull public final RadioButton radioInternal;
  /**
   * Three dashboard groups, one each for live, movie and series, each matched by name with
   * Horizontally, OnlyCat and Vertically buttons.
   */
  @NonNull public final RadioGroup radioLiveDashboard;
  @NonNull public final RadioButton radioLiveHorizontally;
  @NonNull public final RadioButton radioLiveOnlyCat;
  @NonNull public final RadioButton radioLiveVertically;
  /**
   * radioM3u8, radioMpd and radioTs mirror radioCastM3u8, radioCastMpd and radioCastTs by name. Of
   * all six, only radioCastMpd is nullable.
   */
  @NonNull public final RadioButton radioM3u8;
  @NonNull public final RadioGroup radioMovieDashboard;
  @NonNull public final RadioButton radioMovieHorizontally;
  @NonNull public final RadioButton radioMovieOnlyCat;
  @NonNull public final RadioButton radioMovieVertically;
  @NonNull public final RadioButton radioMpd;
  @Nullable public final RadioButton radioOtherCast;
  @NonNull public final RadioGroup radioSeriesDashboard;
  @NonNull public final RadioButton radioSeriesHorizontally;
  @NonNull public final RadioButton radioSeriesOnlyCat;
  @NonNull public final RadioButton radioSeriesVertically;
  @NonNull public final RadioButton radioSoftwareDecoder;
  @NonNull public final RadioButton radioTs;
  /**
   * rlAds is non-null, but rlAds2 may be null, as in the other screen bindings here.
   */
  @NonNull public final RelativeLayout rlAds;
  @Nullable public final RelativeLayout rlAds2;
  @Nullable public final TextView selectCastTypeText;
  /**
   * The only Spinner on this screen; its adapter and selection come from the screen code, not from
   * this class.
   */
  @NonNull public final Spinner spinner;
  /**
   * A TextView, not editable, unlike editTextEpgUrl.
   */
  @NonNull public final TextView textEpgUrl;

  /**
   * Parameters follow the field order exactly, and many share a type. Swapping two CheckBox or
   * RadioButton arguments still compiles but binds the wrong control. Add any new view at the same
   * position in the field list, the parameter list and the assignments.
   */
  public SettingBinding(@NonNull View rootView,
      @NonNull Button buttonSaveEPG,
      @NonNull Button buttonUserAgentSave,
      @Nullable CheckBox checkboxAppLockFingerprint,
      @NonNull CheckBox checkboxAutoBoot,
      @NonNull CheckBox checkboxAutoNextMovies,
      @NonNull CheckBox checkboxAutoNextSeries,
      @Nullable CheckBox checkboxAutoPlayMovieTrailer,
      @Nullable CheckBox checkboxAutoPlaySeriesTrailer,
      @NonNull CheckBox checkboxAutoUpdate,
      @NonNull CheckBox checkboxCastRedirection,
      @NonNull CheckBox checkboxChannelLastPlay,
      @Nullable CheckBox checkboxEnableMovieYoutubeTrailer,
      @Nullable CheckBox checkboxEnableSeriesYoutubeTrailer,
      @NonNull CheckBox checkboxEpgEnableHide,
      @NonNull CheckBox checkboxEpgProgressBar,
      @NonNull CheckBox checkboxFavLive,
      @NonNull CheckBox checkboxFavMovie,
      @NonNull CheckBox checkboxFavSeries,
      @NonNull CheckBox checkboxHideAllLiveCat,
      @NonNull CheckBox checkboxHideCounts,
      @NonNull CheckBox checkboxHideLiveName,
      @NonNull CheckBox checkboxHideLiveTv,
      @NonNull CheckBox checkboxHideMovieName,
      @NonNull CheckBox checkboxHideMovieViewCat,
      @NonNull CheckBox checkboxHideSeriesName,
      @NonNull CheckBox checkboxHideSeriesViewCat,
      @NonNull CheckBox checkboxHideUnCategoryLive,
      @NonNull CheckBox checkboxHideUnCategoryMovies,
      @NonNull CheckBox checkboxHideUnCategorySeries,
      @NonNull CheckBox checkboxLiveCat,
      @NonNull CheckBox checkboxMovieCat,
      @Nullable CheckBox checkboxMovieTrailerControls,
      @NonNull CheckBox checkboxOpenGL,
      @NonNull CheckBox checkboxOpenSL,
      @NonNull CheckBox checkboxParental,
      @NonNull CheckBox checkboxRecentWatchLive,
      @NonNull CheckBox checkboxRecentWatchMovie,
      @NonNull CheckBox checkboxRecentWatchSeries,
      @NonNull CheckBox checkboxResumeStartOver,
      @NonNull CheckBox checkboxSeriesCat,
      @Nullable CheckBox checkboxSeriesTrailerControls,
      @NonNull CheckBox checkboxSubtitle,
      @NonNull CheckBox checkboxUseUserAgent,
      @NonNull ConstraintLayout constraintLayoutUserAgent,
      @NonNull EditText editTextEpgUrl,
      @NonNull EditText editTextUserAgent,
      @NonNull ConstraintLayout epgLayout,
      @NonNull AddItemBinding includeAppBar,
      @Nullable LinearLayout layoutMovieTrailer,
      @Nullable LinearLayout layoutSeriesTrailer,
      @NonNull LinearLayout llChromeCastStreamFormat,
      @NonNull LinearLayout llEPGUrl,
      @NonNull LinearLayout llStreamFormat,
      @NonNull RadioButton radio12,
      @NonNull RadioButton radio24,
      @NonNull RadioGroup radioCastGroup,
      @NonNull RadioButton radioCastM3u8,
      @Nullable RadioButton radioCastMpd,
      @NonNull RadioButton radioCastTs,
      @Nullable RadioGroup radioCastType,
      @Nullable RadioButton radioChromeCastOnly,
      @NonNull RadioButton radioDefaultCast,
      @NonNull RadioButton radioDefaultStream,
      @NonNull RadioButton radioExternalEpg,
      @NonNull RadioGroup radioGroupDecoder,
      @NonNull RadioGroup radioGroupEPG,
      @NonNull RadioGroup radioGroupStreamFormat,
      @NonNull RadioGroup radioGroupTimeFormat,
      @NonNull RadioButton radioHardwareDecode,
      @NonNull RadioButton radioInternal,
      @NonNull RadioGroup radioLiveDashboard,
      @NonNull RadioButton radioLiveHorizontally,
      @NonNull RadioButton radioLiveOnlyCat,
      @NonNull RadioButton radioLiveVertically,
      @NonNull RadioButton radioM3u8,
      @NonNull RadioGroup radioMovieDashboard,
      @NonNull RadioButton radioMovieHorizontally,
      @NonNull RadioButton radioMovieOnlyCat,
      @NonNull RadioButton radioMovieVertically,
      @NonNull RadioButton radioMpd,
      @Nullable RadioButton radioOtherCast,
      @NonNull RadioGroup radioSeriesDashboard,
      @NonNull RadioButton radioSeriesHorizontally,
      @NonNull RadioButton radioSeriesOnlyCat,
      @NonNull RadioButton radioSeriesVertically,
      @NonNull RadioButton radioSoftwareDecoder,
      @NonNull RadioButton radioTs,
      @NonNull RelativeLayout rlAds,
      @Nullable RelativeLayout rlAds2,
      @Nullable TextView selectCastTypeText,
      @NonNull Spinner spinner,
      @NonNull TextView textEpgUrl) {
    // Plain assignments with no copies, checks or listeners, so each field refers to the same view
    // object as the layout tree.
    this.rootView = rootView;
    this.buttonSaveEPG = buttonSaveEPG;
    this.buttonUserAgentSave = buttonUserAgentSave;
    this.checkboxAppLockFingerprint = checkboxAppLockFingerprint;
    this.checkboxAutoBoot = checkboxAutoBoot;
    this.checkboxAutoNextMovies = checkboxAutoNextMovies;
    this.checkboxAutoNextSeries = checkboxAutoNextSeries;
    this.checkboxAutoPlayMovieTrailer = checkboxAutoPlayMovieTrailer;
    this.checkboxAutoPlaySeriesTrailer = checkboxAutoPlaySeriesTrailer;
    this.checkboxAutoUpdate = checkboxAutoUpdate;
    this.checkboxCastRedirection = checkboxCastRedirection;
    this.checkboxChannelLastPlay = checkboxChannelLastPlay;
    this.checkboxEnableMovieYoutubeTrailer = checkboxEnableMovieYoutubeTrailer;
    this.checkboxEnableSeriesYoutubeTrailer = checkboxEnableSeriesYoutubeTrailer;
    this.checkboxEpgEnableHide = checkboxEpgEnableHide;
    this.checkboxEpgProgressBar = checkboxEpgProgressBar;
    this.checkboxFavLive = checkboxFavLive;
    this.checkboxFavMovie = checkboxFavMovie;
    this.checkboxFavSeries = checkboxFavSeries;
    this.checkboxHideAllLiveCat = checkboxHideAllLiveCat;
    this.checkboxHideCounts = checkboxHideCounts;
    this.checkboxHideLiveName = checkboxHideLiveName;
    this.checkboxHideLiveTv = checkboxHideLiveTv;
    this.checkboxHideMovieName = checkboxHideMovieName;
    this.checkboxHideMovieViewCat = checkboxHideMovieViewCat;
    this.checkboxHideSeriesName = checkboxHideSeriesName;
    this.checkboxHideSeriesViewCat = checkboxHideSeriesViewCat;
    this.checkboxHideUnCategoryLive = checkboxHideUnCategoryLive;
    this.checkboxHideUnCategoryMovies = checkboxHideUnCategoryMovies;
    this.checkboxHideUnCategorySeries = checkboxHideUnCategorySeries;
    this.checkboxLiveCat = checkboxLiveCat;
    this.checkboxMovieCat = checkboxMovieCat;
    this.checkboxMovieTrailerControls = checkboxMovieTrailerControls;
    this.checkboxOpenGL = checkboxOpenGL;
    this.checkboxOpenSL = checkboxOpenSL;
    this.checkboxParental = checkboxParental;
    this.checkboxRecentWatchLive = checkboxRecentWatchLive;
    this.checkboxRecentWatchMovie = checkboxRecentWatchMovie;
    this.checkboxRecentWatchSeries = checkboxRecentWatchSeries;
    this.checkboxResumeStartOver = checkboxResumeStartOver;
    this.checkboxSeriesCat = checkboxSeriesCat;
    this.checkboxSeriesTrailerControls = checkboxSeriesTrailerControls;
    this.checkboxSubtitle = checkboxSubtitle;
    this.checkboxUseUserAgent = checkboxUseUserAgent;
    this.constraintLayoutUserAgent = constraintLayoutUserAgent;
    this.editTextEpgUrl = editTextEpgUrl;
    this.editTextUserAgent = editTextUserAgent;
    this.epgLayout = epgLayout;
    this.includeAppBar = includeAppBar;
    this.layoutMovieTrailer = layoutMovieTrailer;
    this.layoutSeriesTrailer = layoutSeriesTrailer;
    this.llChromeCastStreamFormat = llChromeCastStreamFormat;
    this.llEPGUrl = llEPGUrl;
    this.llStreamFormat = llStreamFormat;
    this.radio12 = radio12;
    this.radio24 = radio24;
    this.radioCastGroup = radioCastGroup;
    this.radioCastM3u8 = radioCastM3u8;
    this.radioCastMpd = radioCastMpd;
    this.radioCastTs = radioCastTs;
    this.radioCastType = radioCastType;
    this.radioChromeCastOnly = radioChromeCastOnly;
    this.radioDefaultCast = radioDefaultCast;
    this.radioDefaultStream = radioDefaultStream;
    this.radioExternalEpg = radioExternalEpg;
    this.radioGroupDecoder = radioGroupDecoder;
    this.radioGroupEPG = radioGroupEPG;
    this.radioGroupStreamFormat = radioGroupStreamFormat;
    this.radioGroupTimeFormat = radioGroupTimeFormat;
    this.radioHardwareDecode = radioHardwareDecode;
    this.radioInternal = radioInternal;
    this.radioLiveDashboard = radioLiveDashboard;
    this.radioLiveHorizontally = radioLiveHorizontally;
    this.radioLiveOnlyCat = radioLiveOnlyCat;
    this.radioLiveVertically = radioLiveVertically;
    this.radioM3u8 = radioM3u8;
    this.radioMovieDashboard = radioMovieDashboard;
    this.radioMovieHorizontally = radioMovieHorizontally;
    this.radioMovieOnlyCat = radioMovieOnlyCat;
    this.radioMovieVertically = radioMovieVertically;
    this.radioMpd = radioMpd;
    this.radioOtherCast = radioOtherCast;
    this.radioSeriesDashboard = radioSeriesDashboard;
    this.radioSeriesHorizontally = radioSeriesHorizontally;
    this.radioSeriesOnlyCat = radioSeriesOnlyCat;
    this.radioSeriesVertically = radioSeriesVertically;
    this.radioSoftwareDecoder = radioSoftwareDecoder;
    this.radioTs = radioTs;
    this.rlAds = rlAds;
    this.rlAds2 = rlAds2;
    this.selectCastTypeText = selectCastTypeText;
    this.spinner = spinner;
    this.textEpgUrl = textEpgUrl;
  }

  /**
   * Returns the View given as rootView, typed as a plain View rather than a narrower layout type.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
