/*
 * Holds the auto-play dialog's views: a backdrop image, a title, and a library FabButton inside
 * its parent container. The constructor keeps the references as given, and getRoot exposes the
 * ConstraintLayout root as a plain View.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.velbevel.devplayer.utils.fabbutton.FabButton;

/** Binding for the auto_play_dialog_layout layout, built by AutoPlayDialogBindingInflater. */
public final class AutoPlayDialogLayoutBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final FabButton fabButton;
  @NonNull public final LinearLayout fabParentView;
  @NonNull public final ImageView ivBackdrop;
  @NonNull public final TextView tvTitle;

  /**
   * Every argument is declared non-null, yet nothing checks it here; a null shows up only when the
   * field is used.
   */
  public AutoPlayDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FabButton fabButton,
      @NonNull LinearLayout fabParentView, @NonNull ImageView ivBackdrop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fabButton = fabButton;
    this.fabParentView = fabParentView;
    this.ivBackdrop = ivBackdrop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
