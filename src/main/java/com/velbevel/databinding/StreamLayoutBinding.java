/*
 * Binds the stream_layout tree. inflate looks up four required views in a fixed order: the app bar
 * include, the empty-state include, the progress include and the grid. The first one it cannot
 * find throws, naming that id. The three includes are wrapped in their own bindings through bind.
 * Five further views are looked up with no check and stay null when the tree lacks them, so
 * callers must test them before use.
 */
package com.velbevel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.databinding2.GifEmptyBinding;
import app.databinding2.ProgressBarBinding;
import app.databinding2.SearchToolbarBinding;

import com.wksdev.shark.R;

/**
 * Binding for the stream_layout layout: the stream grid with its toolbar. The side category list,
 * its search field and the ad containers may be absent.
 */
public final class StreamLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SearchToolbarBinding includeAppBar;

  @NonNull
  public final SearchToolbarBinding toolbar;

  @NonNull
  public final GifEmptyBinding includeNoDataLayout;

  @NonNull
  public final ProgressBarBinding includeProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  public final RecyclerView recyclerViewCategories;

  @Nullable
  public final View sideCategories;

  @Nullable
  public final EditText etCategorySearch;

  @Nullable
  public final View rlAds;

  @Nullable
  public final View rlAds2;

  public StreamLayoutBinding(@NonNull View rootView, @NonNull SearchToolbarBinding includeAppBar,
      @NonNull GifEmptyBinding includeNoDataLayout, @NonNull ProgressBarBinding includeProgressBar,
      @NonNull RecyclerView recyclerView, @Nullable RecyclerView recyclerViewCategories,
      @Nullable View sideCategories, @Nullable EditText etCategorySearch, @Nullable View rlAds,
      @Nullable View rlAds2) {
    this.rootView = rootView;
    this.includeAppBar = includeAppBar;
    // toolbar and includeAppBar are the same binding object, so changes made through either name
    // reach the same views.
    this.toolbar = includeAppBar;
    this.includeNoDataLayout = includeNoDataLayout;
    this.includeProgressBar = includeProgressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewCategories = recyclerViewCategories;
    this.sideCategories = sideCategories;
    this.etCategorySearch = etCategorySearch;
    this.rlAds = rlAds;
    this.rlAds2 = rlAds2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params can be resolved against it. Attaching
    // happens just below, and only when attachToParent is true.
    View rootView = inflater.inflate(R.layout.stream_layout, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id always holds the required id checked last, so a break reports the view that was missing.
    // If the grid is absent, id is R.id.recyclerView when control reaches the throw.
    int id;
    // A successful lookup returns from inside this labelled block. The code after the block
    // therefore runs only when a break skipped that return.
    missingId: {
      id = R.id.includeAppBar;
      View includeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (includeAppBar == null) {
        break missingId;
      }

      id = R.id.includeNoDataLayout;
      View includeNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeNoDataLayout == null) {
        break missingId;
      }

      id = R.id.includeProgressBar;
      View includeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includeProgressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Optional views, not checked
      RecyclerView recyclerViewCategories = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerViewCategories);
      // These lookups may return null, and the nullable fields keep that null rather than failing
      // the inflate.
      View sideCategories = ViewBindings.findChildViewById(rootView, R.id.sideCategories);
      EditText etCategorySearch = (EditText) ViewBindings.findChildViewById(rootView, R.id.etCategorySearch);
      View rlAds = ViewBindings.findChildViewById(rootView, R.id.rlAds);
      View rlAds2 = ViewBindings.findChildViewById(rootView, R.id.rlAds2);

      // Each include's root is turned into its own binding here, so the include's inner views are
      // reached through that binding.
      return new StreamLayoutBinding(rootView, SearchToolbarBinding.bind(includeAppBar),
          GifEmptyBinding.bind(includeNoDataLayout), ProgressBarBinding.bind(includeProgressBar),
          recyclerView, recyclerViewCategories, sideCategories, etCategorySearch, rlAds, rlAds2);
    }
    // Reached only through a break. The resource name comes from the id that failed.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
