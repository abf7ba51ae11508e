/*
 * Holds a list screen's RecyclerView plus its empty-state and progress-bar includes, the latter
 * two as nested bindings. The constructor only stores the given references, and getRoot returns
 * the root with its RelativeLayout type, so no cast is needed.
 */
package app.databinding2;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** Binding for the fragment_parental_category layout, built by ParentalCategoryBindingInflater. */
public final class FragmentParentalCategoryBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;
  @NonNull public final GifEmptyBinding includeNoDataLayout;
  @NonNull public final ProgressBarBinding includeProgressBar;
  @NonNull public final RecyclerView recyclerView;

  /**
   * All four arguments are declared non-null, but none is checked here.
   */
  public FragmentParentalCategoryBinding(@NonNull RelativeLayout rootView, @NonNull GifEmptyBinding includeNoDataLayout,
      @NonNull ProgressBarBinding includeProgressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includeNoDataLayout = includeNoDataLayout;
    this.includeProgressBar = includeProgressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
