/*
 * Base for the login form's data bindings: it holds the form's views and the LogViewModel, while
 * concrete subclasses picked by inflate supply setViewModel. inflate first checks for a TV device,
 * then the current orientation, and inflates the matching layout unattached before wrapping it.
 * The base class binds no variables itself: setVariable and onFieldChange always return false, and
 * invalidateAll only asks the framework to rebind.
 */
package app.databinding2;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.velbevel.devplayer.viewmodels.LogViewModel;
import com.wksdev.shark.R;

import utils.ApiUtils;

/**
 * The login form's data binding: name, username (p1) and password (p2) bound both ways to the
 * view model's user, the server choice and the buttons. The edit fields go by two sets of names,
 * as the variants call them.
 */
public abstract class LogViewModelBinding extends ViewDataBinding {
  @NonNull public final Button buttonActivationCode;
  @NonNull public final Button buttonRefreshDNS;
  @NonNull public final Button buttonVpn;
  @NonNull public final TextView etDNSText;
  @NonNull public final EditText etName;
  @NonNull public final EditText etP1;
  @NonNull public final EditText etP2;
  /**
   * These are the same three EditText objects as etName, etP1 and etP2, because the constructor
   * assigns each argument to both fields. Either name reaches one view, and rewiring one pair
   * without the other would split them.
   */
  @NonNull public final EditText nameEditText;
  @NonNull public final EditText p1EditText;
  @NonNull public final EditText p2EditText;
  /**
   * The nullable fields may be passed as null by a variant's layout, so callers must check each
   * one before use.
   */
  @Nullable public final DialogButtonsBinding includeButton;
  @Nullable public final IncludeWarningBinding includeContentWarring;
  @Nullable public final TextInputLayout inputLayoutName;
  @Nullable public final TextInputLayout inputLayoutP1;
  @NonNull public final ImageView ivEyes;
  @NonNull public final View layoutP2;
  @NonNull public final LinearLayout llDnsOption;
  @Nullable public final LinearLayout llContent;

  /**
   * Set by the subclass's setViewModel and null until then; getViewModel returns whatever is
   * stored, null included.
   */
  @Nullable
  protected LogViewModel viewModel;

  protected LogViewModelBinding(View root, Button buttonActivationCode, Button buttonRefreshDNS,
      Button buttonVpn, TextView etDNSText, EditText name, EditText p1, EditText p2,
      DialogButtonsBinding includeButton, IncludeWarningBinding includeContentWarring,
      TextInputLayout inputLayoutName, TextInputLayout inputLayoutP1, ImageView ivEyes,
      View layoutP2, LinearLayout llDnsOption, LinearLayout llContent) {
    // Passes no DataBindingComponent and a local field count of zero, so the framework observes no
    // fields for this base class.
    super(null, root, 0);
    this.buttonActivationCode = buttonActivationCode;
    this.buttonRefreshDNS = buttonRefreshDNS;
    this.buttonVpn = buttonVpn;
    this.etDNSText = etDNSText;
    this.etName = name;
    this.etP1 = p1;
    this.etP2 = p2;
    this.nameEditText = name;
    this.p1EditText = p1;
    this.p2EditText = p2;
    this.includeButton = includeButton;
    this.includeContentWarring = includeContentWarring;
    this.inputLayoutName = inputLayoutName;
    this.inputLayoutP1 = inputLayoutP1;
    this.ivEyes = ivEyes;
    this.layoutP2 = layoutP2;
    this.llDnsOption = llDnsOption;
    this.llContent = llContent;
  }

  public abstract void setViewModel(@Nullable LogViewModel viewModel);

  @Nullable
  public LogViewModel getViewModel() {
    return viewModel;
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /** The form for this device: the TV variant, or the landscape or portrait one. */
  @NonNull
  public static LogViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    // The TV check runs first, so a TV device in landscape still gets the TV layout rather than
    // the landscape one.
    if (ApiUtils.INSTANCE.isTvDevice(inflater.getContext())) {
      return new UserDetailBinding(inflater.inflate(R.layout.activity_login_tv, null, false));
    }
    int orientation = inflater.getContext().getResources().getConfiguration().orientation;
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
      return new VpnSettingsLandscapeBinding(inflater.inflate(R.layout.activity_login_land, null, false));
    }
    return new VpnSettingsBinding(inflater.inflate(R.layout.activity_login, null, false));
  }
}
