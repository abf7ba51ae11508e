/*
 * Holds references to the movie detail screen's views, including nested bindings for included
 * layouts and a YouTubePlayerView, so the activity reaches them as fields. Fields marked @Nullable
 * may be null and need a check before use; the @NonNull ones, such as the description, name, cast
 * list and info section, can be used directly. The constructor stores its arguments in the order
 * the fields are declared, and getRoot returns the RelativeLayout at the top.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import databinding.IncludeAppBarBinding;

/** Binding for the activity_movie_new_detail layout, built by MovieDetailActivity itself. */
public final class ActivityMovieDetailBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;
  @Nullable public final TextView btnTrailer;
  @NonNull public final RecyclerView castRecyclerView;
  @Nullable public final IncludeAppBarBinding includeAppBar;
  @Nullable public final IncludeFavPlaylistTrailerBinding includeFavPlaylistTrailerLayout;
  @NonNull public final IncludeInfoBinding includeInfo;
  @Nullable public final IncludeTopDetailsBinding includeTopDetails;
  @Nullable public final RatingBar itemRatingBar;
  @Nullable public final ImageView ivBackdrop;
  @Nullable public final ImageView ivMainBack;
  @Nullable public final ImageView ivPoster;
  @Nullable public final RelativeLayout layoutRelatedVideos;
  @Nullable public final LinearLayout llMovieDetails;
  @Nullable public final ProgressBar progressBarRelatedVideos;
  @Nullable public final RecyclerView recyclerView;
  @Nullable public final RelativeLayout rlAds;
  @Nullable public final RelativeLayout rlAds2;
  @NonNull public final TextView tvMovieDescription;
  @NonNull public final TextView tvName;
  @Nullable public final TextView tvNoRelatedMoviesFound;
  @Nullable public final TextView tvPlay;
  @Nullable public final TextView tvPlayList;
  @Nullable public final TextView tvRelatedMovies;
  @Nullable public final YouTubePlayerView youtubePlayerView;

  /**
   * Arguments are stored as given with no checks, so nullability rests on callers honoring the
   * annotations.
   */
  public ActivityMovieDetailBinding(@NonNull RelativeLayout rootView, @Nullable TextView btnTrailer,
      @NonNull RecyclerView castRecyclerView, @Nullable IncludeAppBarBinding includeAppBar,
      @Nullable IncludeFavPlaylistTrailerBinding includeFavPlaylistTrailerLayout,
      @NonNull IncludeInfoBinding includeInfo, @Nullable IncludeTopDetailsBinding includeTopDetails,
      @Nullable RatingBar itemRatingBar, @Nullable ImageView ivBackdrop,
      @Nullable ImageView ivMainBack, @Nullable ImageView ivPoster,
      @Nullable RelativeLayout layoutRelatedVideos, @Nullable LinearLayout llMovieDetails,
      @Nullable ProgressBar progressBarRelatedVideos, @Nullable RecyclerView recyclerView,
      @Nullable RelativeLayout rlAds, @Nullable RelativeLayout rlAds2,
      @NonNull TextView tvMovieDescription, @NonNull TextView tvName,
      @Nullable TextView tvNoRelatedMoviesFound, @Nullable TextView tvPlay,
      @Nullable TextView tvPlayList, @Nullable TextView tvRelatedMovies,
      @Nullable YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.btnTrailer = btnTrailer;
    this.castRecyclerView = castRecyclerView;
    this.includeAppBar = includeAppBar;
    this.includeFavPlaylistTrailerLayout = includeFavPlaylistTrailerLayout;
    this.includeInfo = includeInfo;
    this.includeTopDetails = includeTopDetails;
    this.itemRatingBar = itemRatingBar;
    this.ivBackdrop = ivBackdrop;
    this.ivMainBack = ivMainBack;
    this.ivPoster = ivPoster;
    this.layoutRelatedVideos = layoutRelatedVideos;
    this.llMovieDetails = llMovieDetails;
    this.progressBarRelatedVideos = progressBarRelatedVideos;
    this.recyclerView = recyclerView;
    this.rlAds = rlAds;
    this.rlAds2 = rlAds2;
    this.tvMovieDescription = tvMovieDescription;
    this.tvName = tvName;
    this.tvNoRelatedMoviesFound = tvNoRelatedMoviesFound;
    this.tvPlay = tvPlay;
    this.tvPlayList = tvPlayList;
    this.tvRelatedMovies = tvRelatedMovies;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returning the root view is what satisfies the ViewBinding interface.
    return rootView;
  }
}
