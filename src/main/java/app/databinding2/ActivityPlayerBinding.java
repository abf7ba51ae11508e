/*
 * Looks up the player screen's video view and its control widgets once, when the object is built,
 * so callers reach them through final fields instead of repeated findViewById calls. inflate
 * builds the view tree from the layout and passes it to bind. bind only calls the private
 * constructor, which resolves every field through RequiredViews.require against the given root. No
 * parent takes part, so the caller must put getRoot() into a window or hierarchy itself.
 */
package app.databinding2;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import utils.RequiredViews;
import androidx.viewbinding.ViewBinding;
import com.velbevel.devplayer.players.ijk.activities.IJKPlayerHelper;

import com.wksdev.shark.R;

/** Binding for the activity_player layout: the video view and its controls. */
public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * The inflated layout root; every other field is a descendant found by id under it.
   */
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

  /**
   * Each lookup stands alone, so the order of these assignments carries no meaning; adding a view
   * takes one field plus one line here.
   */
  private ActivityPlayerBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.playerView = RequiredViews.require(rootView, R.id.playerView);
    this.imageButton = RequiredViews.require(rootView, R.id.imageButton);
    this.controls = RequiredViews.require(rootView, R.id.controls);
    this.tvTitle = RequiredViews.require(rootView, R.id.tvTitle);
    this.ivPlayPause = RequiredViews.require(rootView, R.id.ivPlayPause);
    this.ivRewind = RequiredViews.require(rootView, R.id.ivRewind);
    this.ivForward = RequiredViews.require(rootView, R.id.ivForward);
    this.seekBar = RequiredViews.require(rootView, R.id.seekBar);
    this.tvPosition = RequiredViews.require(rootView, R.id.tvPosition);
    this.tvDuration = RequiredViews.require(rootView, R.id.tvDuration);
    this.ivInfo = RequiredViews.require(rootView, R.id.ivInfo);
    this.ivChannels = RequiredViews.require(rootView, R.id.ivChannels);
    this.ivCatchUp = RequiredViews.require(rootView, R.id.ivCatchUp);
  }


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root is not attached and gets no layout
    // parameters from a parent.
    return bind(inflater.inflate(R.layout.activity_player, null, false));
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    return new ActivityPlayerBinding(rootView);
  }
}
