package a;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The child-view lookup that the hand-written bindings call. */
public final class d {
  private d() {}

  public static View x(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }

  /** The child [id] of [rootView]; a missing one throws with its resource name. */
  @SuppressWarnings("unchecked")
  public static <T extends View> T require(View rootView, int id) {
    View view = x(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return (T) view;
  }

  /** A list whose size does not change with its items. */
  public static void setupRecyclerView(androidx.recyclerview.widget.RecyclerView recyclerView) {
    recyclerView.setHasFixedSize(true);
  }

  public static View findView(View rootView, int id) {
    return x(rootView, id);
  }
}
