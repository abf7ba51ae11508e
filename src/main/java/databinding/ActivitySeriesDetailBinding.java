/*
 * Inflates the series-detail screen and binds every view it needs in the private constructor,
 * which is reached only through inflate. Views the layout always provides are fetched with
 * RequiredViews.require into non-null fields. Views that may be missing are looked up with
 * ViewBindings.findChildViewById and left null when absent. Three included layouts, for progress,
 * the favourite-playlist-trailer row and the info block, are wrapped in their own nested bindings,
 * and their children are reached through those objects.
 */
package databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import utils.RequiredViews;
import androidx.viewbinding.ViewBinding;
import app.databinding2.IncludeFavPlaylistTrailerBinding;
import app.databinding2.IncludeInfoBinding;
import app.databinding2.ProgressBarBinding;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import com.wksdev.shark.R;

/**
 * Binding for the activity_series_detail layout. The cast list, the sort and type icons, the
 * backdrop frame, the shadows, the trailer player and the second ad container may be absent.
 */
public final class ActivitySeriesDetailBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final TextView tvCurrentEpisodeName;
  @NonNull public final View tvNoDataFound;
  @NonNull public final ImageView ivMainBack;
  @NonNull public final TextView tvSeriesName;
  @NonNull public final View llSeasonFocus;
  @NonNull public final View ivDown;
  @NonNull public final TextView tvSeasonTitle;
  @NonNull public final View seasonTitleView;
  @NonNull public final View ivPlay;
  /**
   * viewPager and indicator are both required. The indicator is a separate view, so any link
   * between the two is left to the caller.
   */
  @NonNull public final ViewPager viewPager;
  @NonNull public final ScrollingPagerIndicator indicator;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final View rlAds;
  /**
   * Each nullable field maps to one of the lookups at the end of the constructor. Any of them may
   * be null on a given layout, so callers must null-check each before use.
   */
  @Nullable public final View rlAds2;
  @NonNull public final ProgressBarBinding includeProgressBar;
  @NonNull public final IncludeFavPlaylistTrailerBinding includeFavPlaylistTrailerLayout;
  @NonNull public final IncludeInfoBinding includeInfoLayout;
  @Nullable public final RecyclerView castRecyclerView;
  @Nullable public final ImageView ivSort;
  @Nullable public final ImageView ivType;
  @Nullable public final View layoutBackDrop;
  @Nullable public final View rlShadow;
  @Nullable public final View rlSideShadow;
  /**
   * The player view is optional, so trailer code must check that it is non-null before loading
   * anything into it.
   */
  @Nullable public final YouTubePlayerView youtubePlayerView;

  private ActivitySeriesDetailBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.tvCurrentEpisodeName = RequiredViews.require(rootView, R.id.tvCurrentEpisodeName);
    this.tvNoDataFound = RequiredViews.require(rootView, R.id.tvNoDataFound);
    this.ivMainBack = RequiredViews.require(rootView, R.id.ivMainBack);
    this.tvSeriesName = RequiredViews.require(rootView, R.id.tvSeriesName);
    this.llSeasonFocus = RequiredViews.require(rootView, R.id.llSeasonFocus);
    this.ivDown = RequiredViews.require(rootView, R.id.ivDown);
    this.tvSeasonTitle = RequiredViews.require(rootView, R.id.tvSeasonTitle);
    this.seasonTitleView = RequiredViews.require(rootView, R.id.seasonTitleView);
    this.ivPlay = RequiredViews.require(rootView, R.id.ivPlay);
    this.viewPager = RequiredViews.require(rootView, R.id.viewPager);
    this.indicator = RequiredViews.require(rootView, R.id.indicator);
    this.recyclerView = RequiredViews.require(rootView, R.id.recyclerView);
    this.rlAds = RequiredViews.require(rootView, R.id.rlAds);
    // Each include is first fetched as a required view and then handed to its binding's bind
    // method, which takes the included layout's root.
    this.includeProgressBar = ProgressBarBinding.bind(RequiredViews.require(rootView, R.id.includeProgressBar));
    this.includeFavPlaylistTrailerLayout =
        IncludeFavPlaylistTrailerBinding.bind(RequiredViews.require(rootView, R.id.includeFavPlaylistTrailerLayout));
    this.includeInfoLayout = IncludeInfoBinding.bind(RequiredViews.require(rootView, R.id.includeInfoLayout));
    // Optional views, not checked
    this.rlAds2 = ViewBindings.findChildViewById(rootView, R.id.rlAds2);
    this.castRecyclerView = ViewBindings.findChildViewById(rootView, R.id.castRecyclerView);
    this.ivSort = ViewBindings.findChildViewById(rootView, R.id.ivSort);
    this.ivType = ViewBindings.findChildViewById(rootView, R.id.ivType);
    this.layoutBackDrop = ViewBindings.findChildViewById(rootView, R.id.layoutBackDrop);
    this.rlShadow = ViewBindings.findChildViewById(rootView, R.id.rlShadow);
    this.rlSideShadow = ViewBindings.findChildViewById(rootView, R.id.rlSideShadow);
    this.youtubePlayerView = ViewBindings.findChildViewById(rootView, R.id.youtubePlayerView);
  }


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and is not attached; the caller must add getRoot() to
    // its window or container.
    return new ActivitySeriesDetailBinding(inflater.inflate(R.layout.activity_series_detail, null, false));
  }
}
