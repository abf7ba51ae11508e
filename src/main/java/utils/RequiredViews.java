package utils;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The child-view lookup of the hand-written bindings for views that a layout must hold. */
public final class RequiredViews {
  private RequiredViews() {}

  /** The child [id] of [rootView]; a missing one throws with its resource name. */
  @SuppressWarnings("unchecked")
  public static <T extends View> T require(View rootView, int id) {
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return (T) view;
  }
}
