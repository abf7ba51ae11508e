package com.velbevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import a.d;
import a2.a_2;
import app.databinding2.AddItemBinding;
import app.databinding2.DialogButtonsBinding;

import com.wksdev.shark.R;

/** Binding for the activity_account_info layout: the account's details and the refresh buttons. */
public final class ActivityAccountInfoBinding implements a_2 {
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
    this.includeAppBar = AddItemBinding.bind(d.require(rootView, R.id.includeAppBar));
    this.includedButton = DialogButtonsBinding.bind(d.require(rootView, R.id.includedButton));
    this.rlAds = d.require(rootView, R.id.rlAds);
    this.rlAds2 = ViewBindings.findChildViewById(rootView, R.id.rlAds2);
    this.tvUsername = d.require(rootView, R.id.tvUsername);
    this.tvAccountStatus = d.require(rootView, R.id.tvAccountStatus);
    this.tvActiveConnection = d.require(rootView, R.id.tvActiveConnection);
    this.tvMaxConnection = d.require(rootView, R.id.tvMaxConnection);
    this.tvIsTrail = d.require(rootView, R.id.tvIsTrail);
    this.tvCreatedAt = d.require(rootView, R.id.tvCreatedAt);
    this.tvExpriy = d.require(rootView, R.id.tvExpriy);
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
