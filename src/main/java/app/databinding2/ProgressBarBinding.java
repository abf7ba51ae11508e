package app.databinding2;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.wksdev.shark.R;

/**
 * Binding for the include_progress_bar layout. The root is the progress panel, named
 * llProgressBar and progressLayout where screens show or hide it.
 */
public final class ProgressBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View progressBar;

  public ProgressBarBinding(@NonNull LinearLayout rootView, @NonNull View progressBar) {
    this.rootView = rootView;
    this.llProgressBar = rootView;
    this.progressLayout = rootView;
    this.container = rootView;
    this.progressBar = progressBar;
  }

  /** The form the hand-built inflaters use: the include's root as the panel; the type is unused. */
  public ProgressBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, int layoutType) {
    this(rootView, container);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    int id = R.id.progressBar;
    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new ProgressBarBinding((LinearLayout) rootView, progressBar);
  }
}
