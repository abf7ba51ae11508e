/*
 * Wraps only the root ConstraintLayout of its layout, since no child view has a field. The binding
 * serves to inflate the layout and hand its root back through getRoot.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/** Binding for the activity_stream_fragment layout; only the root is kept. */
public final class StreamFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public StreamFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
