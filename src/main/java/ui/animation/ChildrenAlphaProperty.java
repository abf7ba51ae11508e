/*
 * Exposes the alpha of every direct child of a ViewGroup as one animatable Float property. The
 * last value set is kept in a view tag so get can report it.
 */
package ui.animation;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.wksdev.shark.R;

/** Property for setting alpha on all children of a ViewGroup. */
public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
  public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

  public ChildrenAlphaProperty() {
    super(Float.class, "childrenAlpha");
  }

  @Override
  public Float get(ViewGroup object) {
    Float alpha = (Float) object.getTag(R.id.mtrl_internal_children_alpha_tag);
    // Before any set, the children count as fully opaque (1).
    return alpha != null ? alpha : 1f;
  }

  @Override
  public void set(ViewGroup object, Float value) {
    // Unboxing means a null value throws here.
    final float alpha = value;
    object.setTag(R.id.mtrl_internal_children_alpha_tag, alpha); // Read back by get()

    // Only direct children are changed; the ViewGroup's own alpha stays as it was.
    final int count = object.getChildCount();
    for (int i = 0; i < count; i++) {
      View child = object.getChildAt(i);
      child.setAlpha(alpha);
    }
  }
}
