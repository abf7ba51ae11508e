package com.velbevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import utils.RequiredViews;
import androidx.viewbinding.ViewBinding;
import app.databinding2.AddItemBinding;

import com.wksdev.shark.R;

/** Binding for the activity_about layout: the version and the support links. */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final AddItemBinding includeAppBar;
  @NonNull public final View ivGram;
  @NonNull public final View ivSkype;
  @NonNull public final View ivTele;
  @NonNull public final View ivWhatsApp;
  @NonNull public final View ivYoutube;
  @NonNull public final TextView tvAppVersion;

  private ActivityAboutBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.includeAppBar = AddItemBinding.bind(RequiredViews.require(rootView, R.id.includeAppBar));
    this.ivGram = RequiredViews.require(rootView, R.id.ivGram);
    this.ivSkype = RequiredViews.require(rootView, R.id.ivSkype);
    this.ivTele = RequiredViews.require(rootView, R.id.ivTele);
    this.ivWhatsApp = RequiredViews.require(rootView, R.id.ivWhatsApp);
    this.ivYoutube = RequiredViews.require(rootView, R.id.ivYoutube);
    this.tvAppVersion = RequiredViews.require(rootView, R.id.tvAppVersion);
  }


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityAboutBinding(inflater.inflate(R.layout.activity_about, null, false));
  }
}
