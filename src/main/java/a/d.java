package a;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The child-view lookup that the hand-written bindings call. */
public final class d {
  private d() {}

  public static View x(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }

  public static View findView(View rootView, int id) {
    return x(rootView, id);
  }
}
