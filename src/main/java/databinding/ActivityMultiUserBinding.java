package databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import a.d;
import a2.a_2;
import app.databinding2.AddItemBinding;

import com.wksdev.shark.R;

/** Binding for the activity_multi_user layout: the profile list with its add and restore entries. */
public final class ActivityMultiUserBinding implements a_2 {
  @NonNull public final View rootView;
  @NonNull public final AddItemBinding includeAppBar;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final View addUserView;
  @NonNull public final View restoreBackupView;
  @NonNull public final View emptyView;

  private ActivityMultiUserBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.includeAppBar = AddItemBinding.bind(d.require(rootView, R.id.includeAppBar));
    this.recyclerView = d.require(rootView, R.id.recyclerView);
    this.addUserView = d.require(rootView, R.id.addUserView);
    this.restoreBackupView = d.require(rootView, R.id.restoreBackupView);
    this.emptyView = d.require(rootView, R.id.emptyView);
  }


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiUserBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityMultiUserBinding(inflater.inflate(R.layout.activity_multi_user, null, false));
  }
}
