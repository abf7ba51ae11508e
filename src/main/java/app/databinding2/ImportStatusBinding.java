/*
 * Inflates the import layout and binds its status rows, text fields and ad containers, so callers
 * can update import progress through fields. Unlike the other bindings here, it creates the view
 * tree itself in inflate instead of binding an existing root. Required views are searched in a
 * fixed order, and the first absent one is reported in a NullPointerException. The second ad
 * container may be missing and is then null.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.wksdev.shark.R;

public final class ImportStatusBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout epgView;

  @NonNull
  public final LinearLayout liveView;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final RelativeLayout rlAds;

  /**
   * Null when the inflated layout has no view with this id.
   */
  @Nullable
  public final RelativeLayout rlAds2;

  @NonNull
  public final LinearLayout statusBarView;

  @NonNull
  public final TextView tvEPGStatus;

  @NonNull
  public final TextView tvImportingStreams;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvMovieStatus;

  @NonNull
  public final TextView tvSeriesStatus;

  public ImportStatusBinding(@NonNull View rootView, @NonNull LinearLayout epgView,
      @NonNull LinearLayout liveView, @NonNull LinearLayout llStatus, @NonNull RelativeLayout rlAds,
      @Nullable RelativeLayout rlAds2, @NonNull LinearLayout statusBarView,
      @NonNull TextView tvEPGStatus, @NonNull TextView tvImportingStreams,
      @NonNull TextView tvLiveStatus, @NonNull TextView tvLoading, @NonNull TextView tvMovieStatus,
      @NonNull TextView tvSeriesStatus) {
    this.rootView = rootView;
    this.epgView = epgView;
    this.liveView = liveView;
    this.llStatus = llStatus;
    this.rlAds = rlAds;
    this.rlAds2 = rlAds2;
    this.statusBarView = statusBarView;
    this.tvEPGStatus = tvEPGStatus;
    this.tvImportingStreams = tvImportingStreams;
    this.tvLiveStatus = tvLiveStatus;
    this.tvLoading = tvLoading;
    this.tvMovieStatus = tvMovieStatus;
    this.tvSeriesStatus = tvSeriesStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root has no parent and no
   * layout params from a container. The caller must attach it, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ImportStatusBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_import, null, false);
    // Holds the id of the most recent required lookup. Optional lookups do not change it, so the
    // error always names a required view.
    int id;
    missingId: {
      id = R.id.epgView;
      LinearLayout epgView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (epgView == null) {
        break missingId;
      }

      id = R.id.liveView;
      LinearLayout liveView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rlAds;
      RelativeLayout rlAds = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }

      // Optional view, not checked
      RelativeLayout rlAds2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlAds2);

      id = R.id.statusBarView;
      LinearLayout statusBarView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvEPGStatus;
      TextView tvEPGStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEPGStatus == null) {
        break missingId;
      }

      id = R.id.tvImportingStreams;
      TextView tvImportingStreams = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImportingStreams == null) {
        break missingId;
      }

      id = R.id.tvLiveStatus;
      TextView tvLiveStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvMovieStatus;
      TextView tvMovieStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMovieStatus == null) {
        break missingId;
      }

      id = R.id.tvSeriesStatus;
      TextView tvSeriesStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesStatus == null) {
        break missingId;
      }

      // Optional view, not checked
      TextView tvSettingStreams = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_setting_streams);

      // tvStatus is required like the views before it but is not passed to the constructor.
      // Removing it from the layout still makes inflate throw.
      id = R.id.tvStatus;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several parameters share the
      // types LinearLayout and TextView, so a swap would still compile and bind the wrong views.
      return new ImportStatusBinding(rootView, epgView, liveView, llStatus, rlAds, rlAds2,
          statusBarView, tvEPGStatus, tvImportingStreams, tvLiveStatus, tvLoading, tvMovieStatus,
          tvSeriesStatus);
    }
    // getResourceName returns a name of the form package:id/entry, so a missing statusBarView
    // gives a message ending in id/statusBarView.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
