/*
 * Holds direct references to the views of the detail screen's top block, so callers reach them
 * without lookups. The constructor only stores its ten arguments, and getRoot hands back the outer
 * RelativeLayout. There is no bind or inflate method here. Whoever builds the views must find each
 * one and pass it in, leaving the three nullable parts null when the layout in use lacks them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/** Binding for the top block of the movie detail layout: backdrops, name and play button. */
public final class IncludeTopDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A nested binding rather than a view; its own fields reach the include's children. It may be
   * null, so check it before use.
   */
  @Nullable
  public final IncludeFavPlaylistTrailerBinding includeFavPlaylistTrailerLayout;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout layoutTopDetails;

  /**
   * rlShadow and rlShadowOverlay may also be null; guard each use separately.
   */
  @Nullable
  public final RelativeLayout rlShadow;

  @Nullable
  public final RelativeLayout rlShadowOverlay;

  @NonNull
  public final TextView tvMovieName;

  @NonNull
  public final ProgressBar videoProgrssbar;

  @NonNull
  public final ViewPager viewPager;

  public IncludeTopDetailsBinding(@NonNull RelativeLayout rootView,
      @Nullable IncludeFavPlaylistTrailerBinding includeFavPlaylistTrailerLayout,
      @NonNull ScrollingPagerIndicator indicator, @NonNull ImageView ivPlay,
      @NonNull RelativeLayout layoutTopDetails, @Nullable RelativeLayout rlShadow,
      @Nullable RelativeLayout rlShadowOverlay, @NonNull TextView tvMovieName,
      @NonNull ProgressBar videoProgrssbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.includeFavPlaylistTrailerLayout = includeFavPlaylistTrailerLayout;
    this.indicator = indicator;
    this.ivPlay = ivPlay;
    this.layoutTopDetails = layoutTopDetails;
    this.rlShadow = rlShadow;
    this.rlShadowOverlay = rlShadowOverlay;
    this.tvMovieName = tvMovieName;
    this.videoProgrssbar = videoProgrssbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
