package com.velbevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import utils.RequiredViews;
import androidx.viewbinding.ViewBinding;
import app.databinding2.AddItemBinding;
import app.databinding2.DialogButtonsBinding;

import com.wksdev.shark.R;

/** Binding for the activity_account_info layout: the account's details and the refresh buttons. */
public final class ActivityAccountInfoBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final AddItemBinding includeAppBar;
  @NonNull public final DialogButtonsBinding includedButton;
  @NonNull public final RelativeLayout rlAds;
  @Nullable public final RelativeLayout rlAds2;
  @NonNull public final TextView tvUsername;
  @NonNull public final TextView tvAccountStatus;
  @NonNull public final TextView tvActiveConnection;
  @NonNull public final TextView tvMaxConnection;
  @NonNull public final TextView tvIsTrail;
  @NonNull public final TextView tvCreatedAt;
  @NonNull public final TextView tvExpriy;

  private ActivityAccountInfoBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.includeAppBar = AddItemBinding.bind(RequiredViews.require(rootView, R.id.includeAppBar));
    this.includedButton = DialogButtonsBinding.bind(RequiredViews.require(rootView, R.id.includedButton));
    this.rlAds = RequiredViews.require(rootView, R.id.rlAds);
    this.rlAds2 = ViewBindings.findChildViewById(rootView, R.id.rlAds2);
    this.tvUsername = RequiredViews.require(rootView, R.id.tvUsername);
    this.tvAccountStatus = RequiredViews.require(rootView, R.id.tvAccountStatus);
    this.tvActiveConnection = RequiredViews.require(rootView, R.id.tvActiveConnection);
    this.tvMaxConnection = RequiredViews.require(rootView, R.id.tvMaxConnection);
    this.tvIsTrail = RequiredViews.require(rootView, R.id.tvIsTrail);
    this.tvCreatedAt = RequiredViews.require(rootView, R.id.tvCreatedAt);
    this.tvExpriy = RequiredViews.require(rootView, R.id.tvExpriy);
  }


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityAccountInfoBinding(inflater.inflate(R.layout.activity_account_info, null, false));
  }
}
