/*
 * Holds the navigation bar's two tabs, each a LinearLayout with an icon and a label, plus the bar
 * itself. The constructor only stores the eight views, and there is no lookup method, so callers
 * pass every view in.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/** Binding for the media player's navigation include: the video and music tabs. */
public final class NavigationBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final LinearLayout audioView;
  @NonNull public final ImageView ivAudio;
  @NonNull public final ImageView ivVideo;
  @NonNull public final LinearLayout llNavigation;
  @NonNull public final TextView tvAudio;
  @NonNull public final TextView tvVideo;
  @NonNull public final LinearLayout videoView;

  public NavigationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout audioView,
      @NonNull ImageView ivAudio, @NonNull ImageView ivVideo, @NonNull LinearLayout llNavigation,
      @NonNull TextView tvAudio, @NonNull TextView tvVideo, @NonNull LinearLayout videoView) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.ivAudio = ivAudio;
    this.ivVideo = ivVideo;
    this.llNavigation = llNavigation;
    this.tvAudio = tvAudio;
    this.tvVideo = tvVideo;
    this.videoView = videoView;
  }

  /**
   * Narrows the return type to LinearLayout, so callers can use layout methods on the root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
