/*
 * Holds the language picker screen's radio group, its app bar binding and two ad containers.
 * Nothing is looked up here: the constructor records the given references, and whoever creates it
 * must find and null-check the required views.
 */
package app.databinding2;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

/** Binding for the activity_app_language layout, built by AppLanguageActivityInflater. */
public final class AppLanguageBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final AddItemBinding includeAppBar;
  @NonNull public final RadioGroup radioGroupLanguage;
  @NonNull public final RelativeLayout rlAds;
  /**
   * May be null when no second ad container was found, so check it before use.
   */
  @Nullable public final RelativeLayout rlAds2;

  public AppLanguageBinding(@NonNull View rootView, @NonNull AddItemBinding includeAppBar,
      @NonNull RadioGroup radioGroupLanguage, @NonNull RelativeLayout rlAds, @Nullable RelativeLayout rlAds2) {
    this.rootView = rootView;
    this.includeAppBar = includeAppBar;
    this.radioGroupLanguage = radioGroupLanguage;
    this.rlAds = rlAds;
    this.rlAds2 = rlAds2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
