/*
 * Inflates the parental-control screen and binds its app bar, tab strip, page container and ad
 * containers once, in the private constructor. The tab strip and pager can then be read from
 * fields after a single inflate call.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wksdev.shark.R;

import utils.RequiredViews;
import androidx.viewbinding.ViewBinding;
import app.databinding2.AddItemBinding;

/** Binding for the activity_parental_control layout: the app bar, the tabs and their pages. */
public final class ActivityParentalControlBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final AddItemBinding includeAppBar;
  @NonNull public final TabLayout tabLayout;
  @NonNull public final ViewPager viewPager;
  @NonNull public final RelativeLayout rlAds;
  @Nullable public final RelativeLayout rlAds2;

  private ActivityParentalControlBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // The app bar is an included layout wrapped in its own AddItemBinding.
    this.includeAppBar = AddItemBinding.bind(RequiredViews.require(rootView, R.id.includeAppBar));
    this.tabLayout = RequiredViews.require(rootView, R.id.tabLayout);
    this.viewPager = RequiredViews.require(rootView, R.id.viewPager);
    this.rlAds = RequiredViews.require(rootView, R.id.rlAds);
    // Only the second ad container is optional; findChildViewById yields null when the layout
    // lacks rlAds2.
    this.rlAds2 = ViewBindings.findChildViewById(rootView, R.id.rlAds2);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentalControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Each call inflates a fresh view tree and returns a new binding; bindings are not cached or
    // shared.
    return new ActivityParentalControlBinding(inflater.inflate(R.layout.activity_parental_control, null, false));
  }
}
