/*
 * Binds the app bar's views from a root view that is already inflated, looking each one up by id
 * and keeping it in a final field. bind requires the back arrow and the title, and throws when
 * either is absent. The date and time views may be absent, and they are then stored as null.
 * getRoot returns the same root that bind received.
 */
package databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.wksdev.shark.R;

/** Binding for the include_app_bar layout: back arrow and title, with date and time where shown. */
public final class IncludeAppBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @Nullable
  public final TextView tvDate;

  @Nullable
  public final TextView tvTime;

  public IncludeAppBarBinding(@NonNull View rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @Nullable TextView tvDate, @Nullable TextView tvTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAppBarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each required lookup break out to the shared throw below while id
    // still holds the id that failed, so the message names the first absent view; if both are
    // missing it names ivBack.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Optional views, not checked
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDate);
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTime);

      return new IncludeAppBarBinding(rootView, ivBack, tvTitle, tvDate, tvTime);
    }
    // This line is reached only through a break; getResourceName turns the failing id into its
    // resource name for the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
