/*
 * Holds the views of a profile form: a name field, three further text fields with optional
 * wrapping layouts, a button, an included row of dialog buttons and a few optional extras. Like
 * the other constructor-fed bindings here, it finds nothing itself. The caller passes every view
 * in, and the final fields keep them unchanged afterward.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.databinding2.DialogButtonsBinding;
import com.google.android.material.textfield.TextInputLayout;

/** Binding for the activity_nigol layout (the profile form), built by EditProfileBindingInflater. */
public final class ActivityNigolBinding implements ViewBinding {
  @NonNull public final ScrollView rootView;
  @NonNull public final Button buttonVpn;
  @NonNull public final EditText etName;
  @NonNull public final EditText etP1;
  @NonNull public final EditText etP2;
  @NonNull public final EditText etP3;
  /**
   * A nested binding for the included button row, not a single view, so the buttons are reached
   * through that object.
   */
  @NonNull public final DialogButtonsBinding includedButton;
  /**
   * The two input layouts, ivEyes and textUrl are nullable, so code touching them must check for
   * null first; the supplied layout may lack them.
   */
  @Nullable public final TextInputLayout inputLayoutP1;
  @Nullable public final TextInputLayout inputLayoutP3;
  @Nullable public final ImageView ivEyes;
  @NonNull public final RelativeLayout layoutP2;
  @Nullable public final TextView textUrl;

  public ActivityNigolBinding(@NonNull ScrollView rootView, @NonNull Button buttonVpn,
      @NonNull EditText etName, @NonNull EditText etP1, @NonNull EditText etP2,
      @NonNull EditText etP3, @NonNull DialogButtonsBinding includedButton,
      @Nullable TextInputLayout inputLayoutP1, @Nullable TextInputLayout inputLayoutP3,
      @Nullable ImageView ivEyes, @NonNull RelativeLayout layoutP2, @Nullable TextView textUrl) {
    this.rootView = rootView;
    this.buttonVpn = buttonVpn;
    this.etName = etName;
    this.etP1 = etP1;
    this.etP2 = etP2;
    this.etP3 = etP3;
    this.includedButton = includedButton;
    this.inputLayoutP1 = inputLayoutP1;
    this.inputLayoutP3 = inputLayoutP3;
    this.ivEyes = ivEyes;
    this.layoutP2 = layoutP2;
    this.textUrl = textUrl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
