/*
 * Gives the speed-test screen typed fields for its views, so the screen reads them directly
 * instead of looking each one up. The constructor only stores the references it is given, so
 * whoever builds the binding must find every view first. getRoot hands back rootView as the view
 * to display.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/** Binding for the activity_speed_test layout, built by SpeedTestActivity.Inflater. */
public final class SpeedTestBinding implements ViewBinding {
  /**
   * Typed as plain View, so getRoot returns this field unchanged whatever layout class the root
   * has.
   */
  @NonNull public final View rootView;
  @NonNull public final ImageView barSpeed;
  @NonNull public final TextView downText;
  @NonNull public final LinearLayout graphChart;
  /**
   * A nested binding rather than a view, so the included app bar's own views are reached through
   * its fields.
   */
  @NonNull public final AddItemBinding includeAppBar;
  @NonNull public final TextView pingText;
  @NonNull public final RelativeLayout rlAds;
  @NonNull public final Button testButton;
  @NonNull public final TextView uplText;

  public SpeedTestBinding(@NonNull View rootView, @NonNull ImageView barSpeed, @NonNull TextView downText,
      @NonNull LinearLayout graphChart, @NonNull AddItemBinding includeAppBar, @NonNull TextView pingText,
      @NonNull RelativeLayout rlAds, @NonNull Button testButton, @NonNull TextView uplText) {
    this.rootView = rootView;
    this.barSpeed = barSpeed;
    this.downText = downText;
    this.graphChart = graphChart;
    this.includeAppBar = includeAppBar;
    this.pingText = pingText;
    this.rlAds = rlAds;
    this.testButton = testButton;
    this.uplText = uplText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
