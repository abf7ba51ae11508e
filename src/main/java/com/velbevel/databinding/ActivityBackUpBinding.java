package com.velbevel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.databinding2.AddItemBinding;
import app.databinding2.DialogButtonsBinding;

/** Binding for the activity_back_up layout, built by BackUpActivityBindingInflater. */
public final class ActivityBackUpBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final Button btnBrowse;
  @NonNull public final CheckBox checkboxExternalPlayer;
  @NonNull public final CheckBox checkboxFavorite;
  @NonNull public final CheckBox checkboxParentalControl;
  @NonNull public final CheckBox checkboxPlaylist;
  @NonNull public final CheckBox checkboxRecentWatch;
  @NonNull public final CheckBox checkboxSettings;
  @NonNull public final AddItemBinding includeAppBar;
  @NonNull public final DialogButtonsBinding includedButton;
  @NonNull public final RelativeLayout rlAds;
  @Nullable public final RelativeLayout rlAds2;
  @NonNull public final TextView textTitle;
  @NonNull public final TextView tvPath;

  public ActivityBackUpBinding(@NonNull View rootView, @NonNull Button btnBrowse, @NonNull CheckBox checkboxExternalPlayer,
      @NonNull CheckBox checkboxFavorite, @NonNull CheckBox checkboxParentalControl, @NonNull CheckBox checkboxPlaylist,
      @NonNull CheckBox checkboxRecentWatch, @NonNull CheckBox checkboxSettings, @NonNull AddItemBinding includeAppBar,
      @NonNull DialogButtonsBinding includedButton, @NonNull RelativeLayout rlAds, @Nullable RelativeLayout rlAds2,
      @NonNull TextView textTitle, @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.btnBrowse = btnBrowse;
    this.checkboxExternalPlayer = checkboxExternalPlayer;
    this.checkboxFavorite = checkboxFavorite;
    this.checkboxParentalControl = checkboxParentalControl;
    this.checkboxPlaylist = checkboxPlaylist;
    this.checkboxRecentWatch = checkboxRecentWatch;
    this.checkboxSettings = checkboxSettings;
    this.includeAppBar = includeAppBar;
    this.includedButton = includedButton;
    this.rlAds = rlAds;
    this.rlAds2 = rlAds2;
    this.textTitle = textTitle;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
