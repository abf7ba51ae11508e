/*
 * Inflates the dashboard content layout and builds a binding whose app bar and bottom bar are
 * themselves nested bindings, AppBar and BottomBar. Each nested binding resolves its own children
 * from the included layout's root. The static inflate method checks the required IDs one by one
 * inside a labeled block. It returns as soon as all are found; otherwise it falls out of the block
 * and throws an exception naming the missing ID. The drawer and its panel are optional and stay
 * null on layouts without them.
 */
package databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import utils.RequiredViews;
import androidx.viewbinding.ViewBinding;

import com.wksdev.shark.R;

/**
 * Binding for the content_new_dashboard layout: the app bar, the content container, the bottom
 * bar and, where the layout has one, the drawer that holds the menu.
 */
public final class ContentNewDashboardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppBar includeAppBar;

  @NonNull
  public final BottomBar includedBottomBar;

  @Nullable
  public final DrawerLayout drawer;

  @Nullable
  public final View llDrawer;

  /**
   * This public constructor stores the views as given with no checks, so a binding built directly
   * skips the validation that inflate performs.
   */
  public ContentNewDashboardBinding(@NonNull View rootView, @NonNull AppBar includeAppBar,
      @NonNull BottomBar includedBottomBar, @Nullable DrawerLayout drawer, @Nullable View llDrawer) {
    this.rootView = rootView;
    this.includeAppBar = includeAppBar;
    this.includedBottomBar = includedBottomBar;
    this.drawer = drawer;
    this.llDrawer = llDrawer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNewDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.content_new_dashboard, null, false);
    // id always holds the ID currently being checked, so after a break it names the view that was
    // not found.
    int id;
    missingId: {
      // The container is checked for presence but not kept in any field.
      id = R.id.container;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        // break jumps past the return to the throw below, leaving id set to the view that was not
        // found.
        break missingId;
      }

      id = R.id.includeAppBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.includedBottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Optional views, not checked
      DrawerLayout drawer = rootView instanceof DrawerLayout ? (DrawerLayout) rootView : null;
      View llDrawer = ViewBindings.findChildViewById(rootView, R.id.llDrawer);

      // The bars are bound only after all three checks pass, so the nested constructors never run
      // on a tree missing their include.
      return new ContentNewDashboardBinding(rootView, AppBar.bind(appBar), BottomBar.bind(bottomBar),
          drawer, llDrawer);
    }
    // For example, with the container and app bar present but no bottom bar, the third check
    // breaks with id set to R.id.includedBottomBar. The message then ends in that resource's full
    // name, of the form package:id/includedBottomBar. Only the first missing view, in the order
    // container, app bar, bottom bar, is reported.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }


  /** The dashboard's app bar: title, date and time, and its action icons. */
  public static final class AppBar implements ViewBinding {
    @NonNull public final View rootView;
    @Nullable public final ImageView ivCast;
    @Nullable public final ImageView ivRefresh;
    @NonNull public final ImageView ivSearch;
    @NonNull public final ImageView ivMenu;
    @NonNull public final ImageView ivSort;
    @NonNull public final ImageView ivVpn;
    @NonNull public final TextView tvTime;
    @NonNull public final TextView tvDate;
    @NonNull public final TextView tvTitle;
    @NonNull public final View searchSortGroup;

    /**
     * Only ivCast and ivRefresh are optional and may be null. The rest are required lookups, and
     * all are resolved once, at bind time.
     */
    private AppBar(View rootView) {
      this.rootView = rootView;
      this.ivCast = ViewBindings.findChildViewById(rootView, R.id.ivCast);
      this.ivRefresh = ViewBindings.findChildViewById(rootView, R.id.ivRefresh);
      this.ivSearch = RequiredViews.require(rootView, R.id.ivSearch);
      this.ivMenu = RequiredViews.require(rootView, R.id.ivMenu);
      this.ivSort = RequiredViews.require(rootView, R.id.ivSort);
      this.ivVpn = RequiredViews.require(rootView, R.id.ivVpn);
      this.tvTime = RequiredViews.require(rootView, R.id.tvTime);
      this.tvDate = RequiredViews.require(rootView, R.id.tvDate);
      this.tvTitle = RequiredViews.require(rootView, R.id.tvTitle);
      this.searchSortGroup = RequiredViews.require(rootView, R.id.searchSortGroup);
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * bind takes the root of the included app bar, not the dashboard root, so the lookups stay
     * within the include.
     */
    @NonNull
    public static AppBar bind(@NonNull View rootView) {
      return new AppBar(rootView);
    }
  }

  /** The dashboard's bottom bar: one item (view, icon, label) per tab. */
  public static final class BottomBar implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final View homeView;
    @NonNull public final View movieView;
    @NonNull public final View seriesView;
    @NonNull public final View liveView;
    @NonNull public final View moreView;
    @NonNull public final View playlistView;
    @NonNull public final ImageView ivHome;
    @NonNull public final ImageView ivMovie;
    @NonNull public final ImageView ivSeries;
    @NonNull public final ImageView ivLive;
    @NonNull public final ImageView ivMore;
    @NonNull public final ImageView ivDot;
    @NonNull public final TextView tvHome;
    @NonNull public final TextView tvMovie;
    @NonNull public final TextView tvSeries;
    @NonNull public final TextView tvLive;
    @NonNull public final TextView tvMore;
    @NonNull public final TextView tvPlaylist;

    /**
     * Every bottom-bar view is required. playlistView has tvPlaylist but no icon field, and ivDot
     * has no matching view or label.
     */
    private BottomBar(View rootView) {
      this.rootView = rootView;
      this.homeView = RequiredViews.require(rootView, R.id.homeView);
      this.movieView = RequiredViews.require(rootView, R.id.movieView);
      this.seriesView = RequiredViews.require(rootView, R.id.seriesView);
      this.liveView = RequiredViews.require(rootView, R.id.liveView);
      this.moreView = RequiredViews.require(rootView, R.id.moreView);
      this.playlistView = RequiredViews.require(rootView, R.id.playlistView);
      this.ivHome = RequiredViews.require(rootView, R.id.ivHome);
      this.ivMovie = RequiredViews.require(rootView, R.id.ivMovie);
      this.ivSeries = RequiredViews.require(rootView, R.id.ivSeries);
      this.ivLive = RequiredViews.require(rootView, R.id.ivLive);
      this.ivMore = RequiredViews.require(rootView, R.id.ivMore);
      this.ivDot = RequiredViews.require(rootView, R.id.ivDot);
      this.tvHome = RequiredViews.require(rootView, R.id.tvHome);
      this.tvMovie = RequiredViews.require(rootView, R.id.tvMovie);
      this.tvSeries = RequiredViews.require(rootView, R.id.tvSeries);
      this.tvLive = RequiredViews.require(rootView, R.id.tvLive);
      this.tvMore = RequiredViews.require(rootView, R.id.tvMore);
      this.tvPlaylist = RequiredViews.require(rootView, R.id.tvPlaylist);
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * Called by inflate with the include's root, after the include's presence has been confirmed.
     */
    @NonNull
    public static BottomBar bind(@NonNull View rootView) {
      return new BottomBar(rootView);
    }
  }
}
