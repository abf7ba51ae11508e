/*
 * Holds the home screen's views: a backdrop with a ViewPager and a scrolling page indicator, six
 * RecyclerViews for playlists, favourites, recent and continue-watching rows, the containers
 * around them, an empty-state include and the outer scroll view. The constructor only copies its
 * eighteen arguments into fields. Any lookup or validation of those views happens in the code that
 * calls it.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/** Binding for the fragment_home layout, built by HomeBindingInflater. */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backdropView;

  /**
   * A nested binding for the empty-state include, not a raw view, so its children are reached
   * through it.
   */
  @NonNull
  public final GifEmptyBinding includeNoDataFoundView;

  /**
   * Nothing in this class links the indicator to viewPager; the code that uses the binding must
   * make that pairing.
   */
  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final LinearLayout llOuterRecentMovie;

  @NonNull
  public final LinearLayout llOuterRecentSeries;

  @NonNull
  public final LinearLayout llPlaylistView;

  @NonNull
  public final NestedScrollView outerNestedScrollView;

  @NonNull
  public final LinearLayout recentWatchMovieView;

  @NonNull
  public final LinearLayout recentWatchSeriesView;

  @NonNull
  public final RecyclerView recyclerViewMoviefav;

  @NonNull
  public final RecyclerView recyclerViewPlaylist;

  @NonNull
  public final RecyclerView recyclerViewRecentMovie;

  @NonNull
  public final RecyclerView recyclerViewRecentSeries;

  @NonNull
  public final RecyclerView recyclerViewRecentWatchMovie;

  @NonNull
  public final RecyclerView recyclerViewRecentWatchSeries;

  @NonNull
  public final TextView textContinueWatch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Six parameters share the RecyclerView type and four share LinearLayout, so a misordered call
   * compiles yet wires views to the wrong fields; keep the order of the field declarations.
   */
  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout backdropView,
      @NonNull GifEmptyBinding includeNoDataFoundView, @NonNull ScrollingPagerIndicator indicator,
      @NonNull LinearLayout llOuterRecentMovie, @NonNull LinearLayout llOuterRecentSeries,
      @NonNull LinearLayout llPlaylistView, @NonNull NestedScrollView outerNestedScrollView,
      @NonNull LinearLayout recentWatchMovieView, @NonNull LinearLayout recentWatchSeriesView,
      @NonNull RecyclerView recyclerViewMoviefav, @NonNull RecyclerView recyclerViewPlaylist,
      @NonNull RecyclerView recyclerViewRecentMovie, @NonNull RecyclerView recyclerViewRecentSeries,
      @NonNull RecyclerView recyclerViewRecentWatchMovie,
      @NonNull RecyclerView recyclerViewRecentWatchSeries, @NonNull TextView textContinueWatch,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backdropView = backdropView;
    this.includeNoDataFoundView = includeNoDataFoundView;
    this.indicator = indicator;
    this.llOuterRecentMovie = llOuterRecentMovie;
    this.llOuterRecentSeries = llOuterRecentSeries;
    this.llPlaylistView = llPlaylistView;
    this.outerNestedScrollView = outerNestedScrollView;
    this.recentWatchMovieView = recentWatchMovieView;
    this.recentWatchSeriesView = recentWatchSeriesView;
    this.recyclerViewMoviefav = recyclerViewMoviefav;
    this.recyclerViewPlaylist = recyclerViewPlaylist;
    this.recyclerViewRecentMovie = recyclerViewRecentMovie;
    this.recyclerViewRecentSeries = recyclerViewRecentSeries;
    this.recyclerViewRecentWatchMovie = recyclerViewRecentWatchMovie;
    this.recyclerViewRecentWatchSeries = recyclerViewRecentWatchSeries;
    this.textContinueWatch = textContinueWatch;
    this.viewPager = viewPager;
  }

  /**
   * The root is a LinearLayout but is returned widened to View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
