/*
 * Wraps a LinearLayout that holds a negative and a positive button and exposes them as TextView
 * fields. bind finds both by id and throws with the resource name of the first one missing.
 * Otherwise it builds the binding with layout type 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.wksdev.shark.R;

public final class DialogButtonsBinding implements ViewBinding {
  // Layout selector; every value returns rootView from getRoot
  public final int layoutType;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buttonNegative;

  @NonNull
  public final TextView buttonPositive;

  public DialogButtonsBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonNegative,
      @NonNull TextView buttonPositive, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (layoutType) {
      default:
        return rootView;
    }
  }

  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonNegative;
      // Looked up as Button but stored in a TextView field, which works because Button extends
      // TextView.
      Button buttonNegative = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.buttonPositive;
      Button buttonPositive = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException, after both
      // buttons were already found.
      return new DialogButtonsBinding((LinearLayout) rootView, buttonNegative, buttonPositive, 0);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
