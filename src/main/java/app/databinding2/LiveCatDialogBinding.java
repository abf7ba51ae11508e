/*
 * Stores the views of a dialog: two RecyclerViews, back, next and previous image views, and an
 * embedded progress panel. The constructor only copies its eight non-null arguments, and getRoot
 * returns the ConstraintLayout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/** Binding for the live_cat_dialoge_fragment layout, built by LiveCatDialogBindingInflater. */
public final class LiveCatDialogBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final View endLayout;
  /**
   * A nested ProgressBarBinding, not a view. Its llProgressBar, progressLayout and container
   * fields and its root all point at the same LinearLayout panel, so showing or hiding any of them
   * affects that one view.
   */
  @NonNull public final ProgressBarBinding includeProgressBar;
  @NonNull public final ImageView ivBack;
  @NonNull public final ImageView ivNext;
  @NonNull public final ImageView ivPrev;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final RecyclerView recyclerViewCat;

  public LiveCatDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View endLayout,
      @NonNull ProgressBarBinding includeProgressBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivNext, @NonNull ImageView ivPrev, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewCat) {
    this.rootView = rootView;
    this.endLayout = endLayout;
    this.includeProgressBar = includeProgressBar;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.recyclerView = recyclerView;
    this.recyclerViewCat = recyclerViewCat;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
