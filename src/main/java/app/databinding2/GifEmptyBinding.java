/*
 * Binds an image view and the LinearLayout root of an empty-state layout. bind requires both an
 * image and a text view to be present, but it keeps only the image and the root. The text view's
 * presence is checked and the reference is not stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.wksdev.shark.R;

public final class GifEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final LinearLayout noDataLayout;

  /**
   * Each view is stored under two names: ivGif refers to the same object as gifImage, and
   * noDataLayout to the same object as container.
   */
  public GifEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView gifImage,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.gifImage = gifImage;
    this.container = container;
    this.ivGif = gifImage;
    this.noDataLayout = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GifEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gifImage;
      ImageView gifImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      // The container is the root itself, cast to LinearLayout. A root of another type throws
      // ClassCastException before the text view is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      return new GifEmptyBinding((LinearLayout) rootView, gifImage, container);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
