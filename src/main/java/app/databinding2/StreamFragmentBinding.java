package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import a2.a_2;

/** Binding for the activity_stream_fragment layout; only the root is kept. */
public final class StreamFragmentBinding implements a_2 {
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
