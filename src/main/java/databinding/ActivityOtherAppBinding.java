/*
 * Inflates the other-apps screen and binds its app bar, three install buttons and the ad
 * containers in one pass. This happens in the private constructor, which is reached only through
 * inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.wksdev.shark.R;

import utils.RequiredViews;
import androidx.viewbinding.ViewBinding;
import app.databinding2.AddItemBinding;

/** Binding for the activity_other_app layout: the related apps' install buttons. */
public final class ActivityOtherAppBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final AddItemBinding includeAppBar;
  @NonNull public final TextView tvInstallMediaPlayer;
  @NonNull public final TextView tvInstallDiary;
  @NonNull public final TextView tvInstallXtreamPlayer;
  @NonNull public final RelativeLayout rlAds;
  @Nullable public final RelativeLayout rlAds2;

  private ActivityOtherAppBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.includeAppBar = AddItemBinding.bind(RequiredViews.require(rootView, R.id.includeAppBar));
    this.tvInstallMediaPlayer = RequiredViews.require(rootView, R.id.tvInstallMediaPlayer);
    this.tvInstallDiary = RequiredViews.require(rootView, R.id.tvInstallDiary);
    this.tvInstallXtreamPlayer = RequiredViews.require(rootView, R.id.tvInstallXtreamPlayer);
    // rlAds is fetched as a required view. rlAds2, below, comes from
    // ViewBindings.findChildViewById, which returns null when the ID is not in the tree, so that
    // field is nullable and callers must check it.
    this.rlAds = RequiredViews.require(rootView, R.id.rlAds);
    this.rlAds2 = ViewBindings.findChildViewById(rootView, R.id.rlAds2);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing here adds the root to a window or container; the caller must
    // attach getRoot() itself.
    return new ActivityOtherAppBinding(inflater.inflate(R.layout.activity_other_app, null, false));
  }
}
