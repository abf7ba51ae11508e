package app.databinding2;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import a.d;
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
    this.playerView = d.require(rootView, R.id.playerView);
    this.imageButton = d.require(rootView, R.id.imageButton);
    this.controls = d.require(rootView, R.id.controls);
    this.tvTitle = d.require(rootView, R.id.tvTitle);
    this.ivPlayPause = d.require(rootView, R.id.ivPlayPause);
    this.ivRewind = d.require(rootView, R.id.ivRewind);
    this.ivForward = d.require(rootView, R.id.ivForward);
    this.seekBar = d.require(rootView, R.id.seekBar);
    this.tvPosition = d.require(rootView, R.id.tvPosition);
    this.tvDuration = d.require(rootView, R.id.tvDuration);
    this.ivInfo = d.require(rootView, R.id.ivInfo);
    this.ivChannels = d.require(rootView, R.id.ivChannels);
    this.ivCatchUp = d.require(rootView, R.id.ivCatchUp);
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
