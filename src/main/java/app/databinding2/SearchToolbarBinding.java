/*
 * Binds the views of a toolbar with a title, a search text field, a category selector and several
 * icons, below a root of any View type. bind searches them by id in a fixed order. A missing
 * required view stops the search and is reported by resource name in a NullPointerException, while
 * optional views become null fields. One container is exposed under three field names.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.wksdev.shark.R;

public final class SearchToolbarBinding implements ViewBinding {
  /**
   * Any View subclass is accepted, and getRoot returns it unchanged.
   */
  @NonNull
  public final View rootView;

  @Nullable
  public final View appBarTopStatus;

  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final ImageView ivBack;

  @Nullable
  public final ImageView ivDrawerMenu;

  @NonNull
  public final ImageView ivFinalSearch;

  @Nullable
  public final ImageView ivMenu;

  @Nullable
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llSelectCategories;

  @NonNull
  public final RelativeLayout rlSearchAppbar;

  /**
   * llSearch and searchLayout are not separate views. The constructor sets both to the
   * rlSearchAppbar object, so all three names refer to one layout.
   */
  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView tvCatSelection;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes no llSearch or searchLayout argument, because both fields are derived from
   * rlSearchAppbar.
   */
  public SearchToolbarBinding(@NonNull View rootView, @Nullable View appBarTopStatus,
      @NonNull EditText etSearchText, @NonNull ImageView ivBack, @Nullable ImageView ivDrawerMenu,
      @NonNull ImageView ivFinalSearch, @Nullable ImageView ivMenu, @Nullable ImageView ivRefresh,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSort, @NonNull ImageView ivType,
      @NonNull LinearLayout llSelectCategories, @NonNull RelativeLayout rlSearchAppbar,
      @NonNull TextView tvCatSelection, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarTopStatus = appBarTopStatus;
    this.etSearchText = etSearchText;
    this.ivBack = ivBack;
    this.ivDrawerMenu = ivDrawerMenu;
    this.ivFinalSearch = ivFinalSearch;
    this.ivMenu = ivMenu;
    this.ivRefresh = ivRefresh;
    this.ivSearch = ivSearch;
    this.ivSort = ivSort;
    this.ivType = ivType;
    this.llSelectCategories = llSelectCategories;
    this.rlSearchAppbar = rlSearchAppbar;
    this.llSearch = rlSearchAppbar;
    this.searchLayout = rlSearchAppbar;
    this.tvCatSelection = tvCatSelection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    // Holds the id of the last required lookup. Optional lookups use their ids directly, so a
    // missing ivDrawerMenu never reaches the error path, while a missing ivFinalSearch reports
    // ivFinalSearch.
    int id;
    missingId: {
      // Optional view, not checked
      View appBarTopStatus = ViewBindings.findChildViewById(rootView, R.id.appBarTopStatus);

      id = R.id.etSearchText;
      EditText etSearchText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearchText == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Optional view, not checked
      ImageView ivDrawerMenu = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDrawerMenu);

      id = R.id.ivFinalSearch;
      ImageView ivFinalSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFinalSearch == null) {
        break missingId;
      }

      // Optional views, not checked
      ImageView ivMenu = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivMenu);
      ImageView ivRefresh = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivRefresh);

      id = R.id.ivSearch;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // ll_option must be present, but it is not handed to the constructor, so the binding has no
      // field for it.
      id = R.id.ll_option;
      LinearLayout llOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.llSelectCategories;
      LinearLayout llSelectCategories = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectCategories == null) {
        break missingId;
      }

      id = R.id.rlSearchAppbar;
      RelativeLayout rlSearchAppbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSearchAppbar == null) {
        break missingId;
      }

      // Optional view, not checked
      ConstraintLayout topAppBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.topAppBar);

      id = R.id.tvCatSelection;
      TextView tvCatSelection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCatSelection == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast can fail here, unlike the LinearLayout and
      // RelativeLayout bindings. Arguments must match the constructor's order, where eight
      // ImageView parameters sit close together.
      return new SearchToolbarBinding(rootView, appBarTopStatus, etSearchText, ivBack, ivDrawerMenu,
          ivFinalSearch, ivMenu, ivRefresh, ivSearch, ivSort, ivType, llSelectCategories,
          rlSearchAppbar, tvCatSelection, tvTitle);
    }
    // Reached only through a break. getResourceName turns id into a name such as package:id/ivType
    // for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
