/*
 * Gives typed access to the activity_enter layout. inflate builds the view tree, finds its one
 * fragment container by id and wraps both, and it fails at once if that container is not in the
 * tree. getRoot hands the root to whatever sets it as the content view.
 */
package com.velbevel.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

import com.wksdev.shark.R;

/** Binding for the activity_enter layout: a screen that hosts one fragment. */
public final class ActivityEnterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public ActivityEnterBinding(@NonNull View rootView, @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so it attaches to nothing here. The caller places the
    // root, for example through setContentView.
    View rootView = inflater.inflate(R.layout.activity_enter, null, false);
    int id = R.id.fragmentContainer;
    FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
    // A missing container throws a NullPointerException that names the id's resource. This means a
    // binding never holds a null container.
    if (fragmentContainer == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new ActivityEnterBinding(rootView, fragmentContainer);
  }
}
