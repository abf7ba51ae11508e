/*
 * Keeps a list screen's views: a RecyclerView, an app bar, an empty-state include, a progress
 * panel and ad containers. The constructor only stores its seven arguments, and getRoot returns
 * the root View.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** Binding for the activity_show_external_player layout, built by its screen's inflater. */
public final class ShowExternalPlayerBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final AddItemBinding includeAppBar;
  /**
   * These are nested bindings rather than views. Each one's getRoot gives its include's root; for
   * example, includeProgressBar.getRoot() returns its LinearLayout panel.
   */
  @NonNull public final GifEmptyBinding includeNoDataLayout;
  @NonNull public final ProgressBarBinding includeProgressBar;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final RelativeLayout rlAds;
  /**
   * May be null, unlike rlAds, so check it before use.
   */
  @Nullable public final RelativeLayout rlAds2;

  public ShowExternalPlayerBinding(@NonNull View rootView, @NonNull AddItemBinding includeAppBar,
      @NonNull GifEmptyBinding includeNoDataLayout,
      @NonNull ProgressBarBinding includeProgressBar,
      @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAds,
      @Nullable RelativeLayout rlAds2) {
    this.rootView = rootView;
    this.includeAppBar = includeAppBar;
    this.includeNoDataLayout = includeNoDataLayout;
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
