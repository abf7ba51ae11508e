/*
 * Holds the welcome screen's entry buttons, an optional back icon and an ad container, so the
 * screen can attach listeners through fields. The constructor stores the arguments as given; it
 * looks nothing up and does no null checks.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

/** Binding for the activity_welcome layout, built by WelcomeBindingInflater. */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button buttonVpn;

  /**
   * May be null when the inflated layout has no such view, so listener setup must guard it.
   */
  @Nullable
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final Button tvLoadYourPlaylistUrl;

  @NonNull
  public final Button tvLocalMedia;

  @NonNull
  public final Button tvLoginWithXtreamCodeApi;

  /**
   * Four Button parameters sit in sequence, and each must go to the field it is meant for, since
   * the compiler cannot tell them apart.
   */
  public ActivityWelcomeBinding(@NonNull View rootView, @NonNull Button buttonVpn,
      @Nullable ImageView ivBack, @NonNull RelativeLayout rlAds,
      @NonNull Button tvLoadYourPlaylistUrl, @NonNull Button tvLocalMedia,
      @NonNull Button tvLoginWithXtreamCodeApi) {
    this.rootView = rootView;
    this.buttonVpn = buttonVpn;
    this.ivBack = ivBack;
    this.rlAds = rlAds;
    this.tvLoadYourPlaylistUrl = tvLoadYourPlaylistUrl;
    this.tvLocalMedia = tvLocalMedia;
    this.tvLoginWithXtreamCodeApi = tvLoginWithXtreamCodeApi;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
