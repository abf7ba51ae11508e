/*
 * Stores the views of a screen with four Spinners, an app bar include and ad containers. The
 * constructor only copies its nine arguments, and getRoot returns the plain root View.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

/** Binding for the activity_player_selection layout, built by its screen's inflater. */
public final class PlayerSelectionBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final LinearLayout catchupSpinnerView;
  /**
   * A nested AddItemBinding for the included app bar; reach the bar's children through its fields.
   */
  @NonNull public final AddItemBinding includeAppBar;
  @NonNull public final RelativeLayout rlAds;
  /**
   * The only nullable field here: it may be null when the layout has no second ad container, so
   * check it before use. rlAds, by contrast, is declared non-null.
   */
  @Nullable public final RelativeLayout rlAds2;
  @NonNull public final Spinner spinnerCatchUp;
  @NonNull public final Spinner spinnerLive;
  @NonNull public final Spinner spinnerMovie;
  @NonNull public final Spinner spinnerSeries;

  public PlayerSelectionBinding(@NonNull View rootView, @NonNull LinearLayout catchupSpinnerView,
      @NonNull AddItemBinding includeAppBar,
      @NonNull RelativeLayout rlAds,
      @Nullable RelativeLayout rlAds2,
      @NonNull Spinner spinnerCatchUp,
      @NonNull Spinner spinnerLive,
      @NonNull Spinner spinnerMovie,
      @NonNull Spinner spinnerSeries) {
    this.rootView = rootView;
    this.catchupSpinnerView = catchupSpinnerView;
    this.includeAppBar = includeAppBar;
    this.rlAds = rlAds;
    this.rlAds2 = rlAds2;
    this.spinnerCatchUp = spinnerCatchUp;
    this.spinnerLive = spinnerLive;
    this.spinnerMovie = spinnerMovie;
    this.spinnerSeries = spinnerSeries;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
