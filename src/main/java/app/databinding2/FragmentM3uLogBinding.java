/*
 * Binds a form's three EditText fields, a label, a dialog button row and an optional ad slot.
 * inflate builds the tree and passes it to the private constructor. The constructor resolves each
 * required view through RequiredViews.require and wraps the button include in its own nested
 * binding.
 */
package app.databinding2;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import utils.RequiredViews;
import androidx.viewbinding.ViewBinding;

import com.wksdev.shark.R;

/** Binding for the fragment_m3u_log layout: the add-playlist-user form. rlAds may be null. */
public final class FragmentM3uLogBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final EditText etName;
  @NonNull public final EditText etP3;
  @NonNull public final EditText etEPG;
  @NonNull public final View textEpgUrl;
  @Nullable public final View rlAds;
  @NonNull public final DialogButtonsBinding includeButtons;

  private FragmentM3uLogBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.etName = RequiredViews.require(rootView, R.id.etName);
    this.etP3 = RequiredViews.require(rootView, R.id.etP3);
    this.etEPG = RequiredViews.require(rootView, R.id.etEPG);
    this.textEpgUrl = RequiredViews.require(rootView, R.id.textEpgUrl);
    // The include's root is found first, then DialogButtonsBinding.bind resolves the buttons
    // inside it.
    this.includeButtons = DialogButtonsBinding.bind(RequiredViews.require(rootView, R.id.includeButtons));
    // Optional view, not checked
    this.rlAds = ViewBindings.findChildViewById(rootView, R.id.rlAds);
  }


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentM3uLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, while attaching waits for
    // the next step and happens only when asked.
    View rootView = inflater.inflate(R.layout.fragment_m3u_log, parent, false);
    // When attachToParent is true, parent must be non-null even though it is marked Nullable.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return new FragmentM3uLogBinding(rootView);
  }
}
