/*
 * Holds the check123 layout's root and two text views. It does no lookups of its own, so whoever
 * builds it must pass views already found in that tree. getRoot returns the LinearLayout root.
 */
package com.velbevel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/** Binding for the check123 layout, built by Check123ActivityBindingInflater. */
public final class Check123Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAppLink;

  @NonNull
  public final TextView tvCheckFailed;

  public Check123Binding(@NonNull LinearLayout rootView, @NonNull TextView tvAppLink,
      @NonNull TextView tvCheckFailed) {
    this.rootView = rootView;
    this.tvAppLink = tvAppLink;
    this.tvCheckFailed = tvCheckFailed;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
