/*
 * Gives the splash screen typed fields for its root and three text views. The constructor only
 * stores the given references, and getRoot returns the ConstraintLayout root for the screen to set
 * as its content.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding for the activity_splash layout, built by SplashActivity itself. */
public final class SplashBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout rather than View, so callers get the layout type without a cast, and
   * getRoot widens it to View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView textDevBy;

  @NonNull
  public final TextView tvPre;

  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView companyName,
      @NonNull TextView textDevBy, @NonNull TextView tvPre) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.textDevBy = textDevBy;
    this.tvPre = tvPre;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
