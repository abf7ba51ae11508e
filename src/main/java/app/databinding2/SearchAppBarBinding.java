/*
 * Binds the views of a search app bar: a title, a search text field, several icons, and the
 * layouts that group them, all below a LinearLayout root. bind looks up thirteen views in a fixed
 * order and throws a NullPointerException naming the first one absent. A delete-all icon is
 * required by that search but is not stored in the binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.wksdev.shark.R;

public final class SearchAppBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout appBarOptionView;

  @NonNull
  public final RelativeLayout appbarview;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGridView;

  @NonNull
  public final ImageView ivListView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final ImageView ivSearchCancel;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final RelativeLayout rlSearchAppbar;

  @NonNull
  public final TextView tvTitle;

  public SearchAppBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appBarOptionView, @NonNull RelativeLayout appbarview,
      @NonNull EditText editTextSearch, @NonNull ImageView ivBack, @NonNull ImageView ivGridView,
      @NonNull ImageView ivListView, @NonNull ImageView ivSearch, @NonNull ImageView ivSearchBack,
      @NonNull ImageView ivSearchCancel, @NonNull ImageView ivSort,
      @NonNull RelativeLayout rlSearchAppbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarOptionView = appBarOptionView;
    this.appbarview = appbarview;
    this.editTextSearch = editTextSearch;
    this.ivBack = ivBack;
    this.ivGridView = ivGridView;
    this.ivListView = ivListView;
    this.ivSearch = ivSearch;
    this.ivSearchBack = ivSearchBack;
    this.ivSearchCancel = ivSearchCancel;
    this.ivSort = ivSort;
    this.rlSearchAppbar = rlSearchAppbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAppBarBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error can name the view that was not found. For example, with
    // every view present except ivSort, the search ends there, the message names ivSort, and
    // rlSearchAppbar and tvTitle are never looked up.
    int id;
    missingId: {
      id = R.id.appBarOptionView;
      LinearLayout appBarOptionView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarOptionView == null) {
        break missingId;
      }

      id = R.id.appbarview;
      RelativeLayout appbarview = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarview == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // ivDeleteAll must be present for bind to succeed, yet it is not passed to the constructor.
      id = R.id.ivDeleteAll;
      ImageView ivDeleteAll = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAll == null) {
        break missingId;
      }

      id = R.id.ivGridView;
      ImageView ivGridView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGridView == null) {
        break missingId;
      }

      id = R.id.ivListView;
      ImageView ivListView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivListView == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchBack;
      ImageView ivSearchBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.ivSearchCancel;
      ImageView ivSearchCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCancel == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.rlSearchAppbar;
      RelativeLayout rlSearchAppbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSearchAppbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all thirteen lookups, so a root of
      // another type throws ClassCastException at this point. The ImageView arguments must keep
      // the constructor's order, because swapping two would compile and bind the wrong icons.
      return new SearchAppBarBinding((LinearLayout) rootView, appBarOptionView, appbarview,
          editTextSearch, ivBack, ivGridView, ivListView, ivSearch, ivSearchBack, ivSearchCancel,
          ivSort, rlSearchAppbar, tvTitle);
    }
    // Runs only after a break, when id holds the first required view that was missing.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
