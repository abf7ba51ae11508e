/*
 * Wraps the warning include, whose one required child is the tvWarning text view; bind finds that
 * child under a given root and fails at once if it is absent.
 */
package app.databinding2;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.wksdev.shark.R;

/** Binding for the include_content_warning layout: the login form's notice. */
public final class IncludeWarningBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvWarning;

  public IncludeWarningBinding(@NonNull View rootView, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Searches the subtree under rootView with findChildViewById. If the view is missing, it throws
   * a NullPointerException carrying the ID's full resource name instead of returning a binding
   * with a null field.
   */
  @NonNull
  public static IncludeWarningBinding bind(@NonNull View rootView) {
    int id = R.id.tvWarning;
    TextView tvWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvWarning == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new IncludeWarningBinding(rootView, tvWarning);
  }
}
