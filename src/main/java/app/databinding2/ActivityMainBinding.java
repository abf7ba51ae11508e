/*
 * Holds final references to the views of a layout rooted in a RelativeLayout, including a nested
 * NavigationBinding, so callers reach those views as fields instead of looking them up by id. The
 * constructor only stores what it is given, and getRoot returns the root view to meet the
 * ViewBinding interface.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/** Binding for the media player's activity_main layout, built by its Inflater. */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;
  @NonNull public final Button buttonGrant;
  @NonNull public final Button buttonOk;
  @NonNull public final LinearLayout llPermissionRequired;
  @NonNull public final LinearLayout llSettingPermission;
  /**
   * A binding for an included layout, whose views are reached through its own fields.
   */
  @NonNull public final NavigationBinding navigation;

  public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonGrant,
      @NonNull Button buttonOk, @NonNull LinearLayout llPermissionRequired,
      @NonNull LinearLayout llSettingPermission, @NonNull NavigationBinding navigation) {
    this.rootView = rootView;
    this.buttonGrant = buttonGrant;
    this.buttonOk = buttonOk;
    this.llPermissionRequired = llPermissionRequired;
    this.llSettingPermission = llSettingPermission;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
