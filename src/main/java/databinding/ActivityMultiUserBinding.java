/*
 * Inflates the multi-user screen's layout and resolves its app bar, list, add, restore and empty
 * views once, in the constructor, so later code reads fields instead of searching the tree. The
 * constructor is private, so the static inflate method is the only way to get an instance.
 */
package databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import utils.RequiredViews;
import androidx.viewbinding.ViewBinding;
import app.databinding2.AddItemBinding;

import com.wksdev.shark.R;

/** Binding for the activity_multi_user layout: the profile list with its add and restore entries. */
public final class ActivityMultiUserBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final AddItemBinding includeAppBar;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final View addUserView;
  @NonNull public final View restoreBackupView;
  @NonNull public final View emptyView;

  private ActivityMultiUserBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // The included app bar is wrapped in its own AddItemBinding, built from the included layout's
    // root view.
    this.includeAppBar = AddItemBinding.bind(RequiredViews.require(rootView, R.id.includeAppBar));
    this.recyclerView = RequiredViews.require(rootView, R.id.recyclerView);
    this.addUserView = RequiredViews.require(rootView, R.id.addUserView);
    this.restoreBackupView = RequiredViews.require(rootView, R.id.restoreBackupView);
    this.emptyView = RequiredViews.require(rootView, R.id.emptyView);
  }


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not applied against any container
    // until something attaches it.
    return new ActivityMultiUserBinding(inflater.inflate(R.layout.activity_multi_user, null, false));
  }
}
