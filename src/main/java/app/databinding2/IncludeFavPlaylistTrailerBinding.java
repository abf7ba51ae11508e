/*
 * Binds a row of seven layout areas, a favourite icon and two optional views. bind walks a fixed
 * id array and throws at the first required view it cannot find. It then hands the filled array to
 * the private constructor, which unpacks it by position.
 */
package app.databinding2;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.wksdev.shark.R;

/**
 * Binding for the include_fav_playlist_trailer layout: the action row of a detail screen.
 * layoutTrailer and tvCurrentEpisode may be null.
 */
public final class IncludeFavPlaylistTrailerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View layoutPlay;

  @NonNull
  public final View layoutPlaylist;

  @NonNull
  public final View layoutDownload;

  @NonNull
  public final View layoutWatchTrailer;

  @NonNull
  public final View layoutInfo;

  @NonNull
  public final View layoutFavourite;

  @NonNull
  public final View layoutExtra;

  @NonNull
  public final ImageView ivFavourite;

  @Nullable
  public final View layoutTrailer;

  @Nullable
  public final TextView tvCurrentEpisode;

  /**
   * views must hold at least seven entries in the order of the ids array in bind; entry 7 is also
   * passed separately as ivFavourite.
   */
  private IncludeFavPlaylistTrailerBinding(@NonNull View rootView, @NonNull View[] views,
      @NonNull ImageView ivFavourite, @Nullable View layoutTrailer,
      @Nullable TextView tvCurrentEpisode) {
    this.rootView = rootView;
    this.layoutPlay = views[0];
    this.layoutPlaylist = views[1];
    this.layoutDownload = views[2];
    this.layoutWatchTrailer = views[3];
    this.layoutInfo = views[4];
    this.layoutFavourite = views[5];
    this.layoutExtra = views[6];
    this.ivFavourite = ivFavourite;
    this.layoutTrailer = layoutTrailer;
    this.tvCurrentEpisode = tvCurrentEpisode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFavPlaylistTrailerBinding bind(@NonNull View rootView) {
    // Array order is the contract with the constructor: entries 0 to 6 map to layoutPlay through
    // layoutExtra, and entry 7 maps to ivFavourite. Reordering here without changing the
    // constructor silently swaps fields.
    int[] ids = {R.id.layoutPlay, R.id.layoutPlaylist, R.id.layoutDownload,
        R.id.layoutWatchTrailer, R.id.layoutInfo, R.id.layoutFavourite, R.id.layoutExtra,
        R.id.ivFavourite};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Checking stops at the first gap. For example, if layoutDownload (i = 2) is missing, the
      // exception names it and ids 3 to 7 are never looked up.
      if (views[i] == null) {
        String resourceName = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
    }
    // Optional views, not checked
    View layoutTrailer = ViewBindings.findChildViewById(rootView, R.id.layoutTrailer);
    TextView tvCurrentEpisode = ViewBindings.findChildViewById(rootView, R.id.tvCurrentEpisode);
    // The cast works only if the view found for ivFavourite is an ImageView; otherwise it throws
    // ClassCastException.
    return new IncludeFavPlaylistTrailerBinding(rootView, views, (ImageView) views[7],
        layoutTrailer, tvCurrentEpisode);
  }
}
