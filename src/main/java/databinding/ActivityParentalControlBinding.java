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

import a.d;
import a2.a_2;
import app.databinding2.AddItemBinding;

/** Binding for the activity_parental_control layout: the app bar, the tabs and their pages. */
public final class ActivityParentalControlBinding implements a_2 {
  @NonNull public final View rootView;
  @NonNull public final AddItemBinding includeAppBar;
  @NonNull public final TabLayout tabLayout;
  @NonNull public final ViewPager viewPager;
  @NonNull public final RelativeLayout rlAds;
  @Nullable public final RelativeLayout rlAds2;

  private ActivityParentalControlBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.includeAppBar = AddItemBinding.bind(d.require(rootView, R.id.includeAppBar));
    this.tabLayout = d.require(rootView, R.id.tabLayout);
    this.viewPager = d.require(rootView, R.id.viewPager);
    this.rlAds = d.require(rootView, R.id.rlAds);
    this.rlAds2 = ViewBindings.findChildViewById(rootView, R.id.rlAds2);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentalControlBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityParentalControlBinding(inflater.inflate(R.layout.activity_parental_control, null, false));
  }
}
