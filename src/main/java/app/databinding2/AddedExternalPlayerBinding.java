/*
 * Gathers the external-player selection screen's views: a list, an add-player container, app bar
 * and progress bar includes held as nested bindings, and ad containers. The constructor just
 * stores the references it is handed, so the caller does all lookup and checking.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** Binding for the activity_select_external_player layout, built by its screen's inflater. */
public final class AddedExternalPlayerBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final LinearLayout addPlayerView;
  @NonNull public final AddItemBinding includeAppBar;
  @NonNull public final ProgressBarBinding includeProgressBar;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final RelativeLayout rlAds;
  /**
   * The second ad container may be null; the first is declared non-null.
   */
  @Nullable public final RelativeLayout rlAds2;

  /**
   * Parameter order follows the field order above; includeAppBar and includeProgressBar take
   * already-built nested bindings, not raw views.
   */
  public AddedExternalPlayerBinding(@NonNull View rootView, @NonNull LinearLayout addPlayerView,
      @NonNull AddItemBinding includeAppBar,
      @NonNull ProgressBarBinding includeProgressBar,
      @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAds,
      @Nullable RelativeLayout rlAds2) {
    this.rootView = rootView;
    this.addPlayerView = addPlayerView;
    this.includeAppBar = includeAppBar;
    this.includeProgressBar = includeProgressBar;
    this.recyclerView = recyclerView;
    this.rlAds = rlAds;
    this.rlAds2 = rlAds2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
