/*
 * Bundles the theme-choice screen's views into one object: an app bar binding, a radio group with
 * five theme buttons, and ad containers. The constructor only stores the references it receives
 * and checks nothing, so whatever code builds it must already have found every view.
 */
package app.databinding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

/** Binding for the activity_theme layout, built by ThemeBindingInflater. */
public final class ActivityThemeBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final AddItemBinding includeAppBar;
  @NonNull public final RadioGroup radioGroup;
  @NonNull public final RadioButton radioTheme1;
  @NonNull public final RadioButton radioTheme2;
  @NonNull public final RadioButton radioTheme3;
  @NonNull public final RadioButton radioTheme4;
  @NonNull public final RadioButton radioTheme5;
  @NonNull public final RelativeLayout rlAds;
  /**
   * Unlike rlAds, this container may be absent, so readers must null-check it before use.
   */
  @Nullable public final RelativeLayout rlAds2;

  /**
   * Arguments are positional and five share the RadioButton type, so passing them in another order
   * compiles but binds the wrong buttons.
   */
  public ActivityThemeBinding(@NonNull View rootView, @NonNull AddItemBinding includeAppBar,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioTheme1, @NonNull RadioButton radioTheme2,
      @NonNull RadioButton radioTheme3, @NonNull RadioButton radioTheme4, @NonNull RadioButton radioTheme5,
      @NonNull RelativeLayout rlAds, @Nullable RelativeLayout rlAds2) {
    this.rootView = rootView;
    this.includeAppBar = includeAppBar;
    this.radioGroup = radioGroup;
    this.radioTheme1 = radioTheme1;
    this.radioTheme2 = radioTheme2;
    this.radioTheme3 = radioTheme3;
    this.radioTheme4 = radioTheme4;
    this.radioTheme5 = radioTheme5;
    this.rlAds = rlAds;
    this.rlAds2 = rlAds2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
