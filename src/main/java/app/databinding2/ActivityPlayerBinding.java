package app.databinding2;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import a2.a_2;
import com.velbevel.devplayer.players.ijk.activities.IJKPlayerHelper;

import com.wksdev.shark.R;

/** Binding for the activity_player layout: the video view and its controls. */
public final class ActivityPlayerBinding implements a_2 {
  @NonNull public final View rootView;
  @NonNull public final IJKPlayerHelper playerView;
  @NonNull public final ImageView imageButton;
  @NonNull public final View controls;
  @NonNull public final TextView tvTitle;
  @NonNull public final ImageView ivPlayPause;
  @NonNull public final ImageView ivRewind;
  @NonNull public final ImageView ivForward;
  @NonNull public final SeekBar seekBar;
  @NonNull public final TextView tvPosition;
  @NonNull public final TextView tvDuration;
  @NonNull public final ImageView ivInfo;
  @NonNull public final ImageView ivChannels;
  @NonNull public final ImageView ivCatchUp;

  private ActivityPlayerBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.playerView = require(rootView, R.id.playerView);
    this.imageButton = require(rootView, R.id.imageButton);
    this.controls = require(rootView, R.id.controls);
    this.tvTitle = require(rootView, R.id.tvTitle);
    this.ivPlayPause = require(rootView, R.id.ivPlayPause);
    this.ivRewind = require(rootView, R.id.ivRewind);
    this.ivForward = require(rootView, R.id.ivForward);
    this.seekBar = require(rootView, R.id.seekBar);
    this.tvPosition = require(rootView, R.id.tvPosition);
    this.tvDuration = require(rootView, R.id.tvDuration);
    this.ivInfo = require(rootView, R.id.ivInfo);
    this.ivChannels = require(rootView, R.id.ivChannels);
    this.ivCatchUp = require(rootView, R.id.ivCatchUp);
  }

  private static <T extends View> T require(View rootView, int id) {
    @SuppressWarnings("unchecked")
    T view = (T) ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_player, null, false));
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    return new ActivityPlayerBinding(rootView);
  }
}
