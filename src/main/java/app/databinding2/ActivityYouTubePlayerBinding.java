/*
 * Exposes the YouTube player view from the player library together with its RelativeLayout root.
 * The constructor stores both as given, and getRoot returns that root typed as a plain View.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/** Binding for the activity_you_tube_player layout, built by YouTubeBindingInflater. */
public final class ActivityYouTubePlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  public ActivityYouTubePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
