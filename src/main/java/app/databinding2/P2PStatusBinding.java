/*
 * Checks that a LinearLayout root contains three P2P status text views, then wraps only the root.
 * The text views are searched for but not kept, so the binding exposes nothing but the root.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.wksdev.shark.R;

public final class P2PStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public P2PStatusBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static P2PStatusBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException instead of the missing-view error.
    LinearLayout view = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvP2PConnectionStatus;
      TextView tvP2PConnectionStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvP2PConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tvP2PCount;
      TextView tvP2PCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvP2PCount == null) {
        break missingId;
      }

      id = R.id.tvP2PRate;
      TextView tvP2PRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvP2PRate == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new P2PStatusBinding((LinearLayout) rootView);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
