/*
 * Holds the update screen's title and description texts, a progress bar, a dialog button row and
 * ad containers, with the app bar and the button row kept as nested bindings. The constructor
 * stores its arguments as they come and performs no checks.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

/** Binding for the activity_app_update layout, built by AppUpdateActivityInflater. */
public final class AppUpdateBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final AddItemBinding includeAppBar;
  @NonNull public final DialogButtonsBinding includeButton;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final RelativeLayout rlAds;
  /**
   * This is the one field here that may be null.
   */
  @Nullable public final RelativeLayout rlAds2;
  @NonNull public final TextView textDescription;
  @NonNull public final TextView textTitle;

  /**
   * The two TextView parameters come last, with description before title; swapping them still
   * compiles, so keep this order when calling.
   */
  public AppUpdateBinding(@NonNull View rootView, @NonNull AddItemBinding includeAppBar,
      @NonNull DialogButtonsBinding includeButton, @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlAds,
      @Nullable RelativeLayout rlAds2, @NonNull TextView textDescription, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.includeAppBar = includeAppBar;
    this.includeButton = includeButton;
    this.progressBar = progressBar;
    this.rlAds = rlAds;
    this.rlAds2 = rlAds2;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
