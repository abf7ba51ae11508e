/*
 * Holds direct references to the views of an add-item screen, so callers need no lookups of their
 * own. The static bind method searches the given root for each view id in a fixed order. It stops
 * at the first required view that is absent and throws a NullPointerException naming that id's
 * resource. Otherwise it passes every found view to the constructor, and the date and time text
 * views become null when the layout lacks them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.wksdev.shark.R;

public final class AddItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final TextView tvAdd;

  /**
   * Null when the bound layout has no view with this id, so callers must check it before use.
   */
  @Nullable
  public final TextView tvDate;

  @Nullable
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public AddItemBinding(@NonNull View rootView, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAdd, @NonNull TextView tvAdd, @Nullable TextView tvDate,
      @Nullable TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.llAdd = llAdd;
    this.tvAdd = tvAdd;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddItemBinding bind(@NonNull View rootView) {
    // Set just before each required lookup, so after a failed lookup it still holds the missing
    // id. For example, if ivBack is absent, the exception names ivBack and no later view is
    // searched.
    int id;
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      // Optional view, not checked
      LinearLayout llDateTime = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_date_time);

      id = R.id.tvAdd;
      TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Optional views, not checked
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDate);
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTime);

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AddItemBinding(rootView, ivAdd, ivBack, llAdd, tvAdd, tvDate, tvTime, tvTitle);
    }
    // Reached only by a break out of the block, so id is always a required id and never one of the
    // optional ones.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
