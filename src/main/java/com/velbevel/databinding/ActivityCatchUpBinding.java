package com.velbevel.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.databinding2.GifEmptyBinding;
import app.databinding2.ProgressBarBinding;
import app.databinding2.SearchToolbarBinding;

/** Binding for the activity_catch_up layout, built by CatchUpActivityBindingInflater. */
public final class ActivityCatchUpBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;
  @NonNull public final SearchToolbarBinding includeAppBar;
  @NonNull public final GifEmptyBinding includeNoDataView;
  @NonNull public final ProgressBarBinding includeProgressBar;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final RelativeLayout rlAds;

  public ActivityCatchUpBinding(@NonNull RelativeLayout rootView, @NonNull SearchToolbarBinding includeAppBar,
      @NonNull GifEmptyBinding includeNoDataView, @NonNull ProgressBarBinding includeProgressBar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAds) {
    this.rootView = rootView;
    this.includeAppBar = includeAppBar;
    this.includeNoDataView = includeNoDataView;
    this.includeProgressBar = includeProgressBar;
    this.recyclerView = recyclerView;
    this.rlAds = rlAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
