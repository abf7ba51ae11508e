/*
 * Keeps the views of a list screen: a RecyclerView, an app bar, an empty-state view, a progress
 * panel and ad containers. The constructor only stores them, and getRoot returns the root View.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** Binding for the activity_recording layout, built by RecordingBindingInflater. */
public final class RecordingBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final SearchAppBarBinding includeAppBar;
  /**
   * These three are nested bindings rather than views; each one's getRoot gives the root of its
   * included layout.
   */
  @NonNull public final GifEmptyBinding includeNoDataFoundView;
  @NonNull public final ProgressBarBinding includeProgressBar;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final RelativeLayout rlAds;
  /**
   * Nullable, unlike rlAds, so check it before use.
   */
  @Nullable public final RelativeLayout rlAds2;

  public RecordingBinding(@NonNull View rootView, @NonNull SearchAppBarBinding includeAppBar,
      @NonNull GifEmptyBinding includeNoDataFoundView, @NonNull ProgressBarBinding includeProgressBar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAds, @Nullable RelativeLayout rlAds2) {
    this.rootView = rootView;
    this.includeAppBar = includeAppBar;
    this.includeNoDataFoundView = includeNoDataFoundView;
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
