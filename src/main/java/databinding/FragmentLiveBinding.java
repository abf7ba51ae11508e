/*
 * Inflates the live-streams screen, optionally under a parent, and binds its search layout and
 * field, category list, stream list and the included empty and progress layouts. All of this
 * happens in the private constructor, so inflate is the only way to get an instance. Every field
 * is filled through a required lookup; none uses the optional findChildViewById path.
 */
package databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import utils.RequiredViews;
import androidx.viewbinding.ViewBinding;
import app.databinding2.GifEmptyBinding;
import app.databinding2.ProgressBarBinding;

import com.wksdev.shark.R;

/** Binding for the fragment_live layout: categories beside their streams, with a search field. */
public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View searchLayout;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GifEmptyBinding includeNoDataLayout;

  @NonNull
  public final ProgressBarBinding includeProgressBar;

  private FragmentLiveBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.searchLayout = RequiredViews.require(rootView, R.id.searchLayout);
    this.searchView = RequiredViews.require(rootView, R.id.searchView);
    this.recyclerViewCategories = RequiredViews.require(rootView, R.id.recyclerViewCategories);
    this.recyclerView = RequiredViews.require(rootView, R.id.recyclerView);
    // The empty and progress includes are wrapped in their own nested bindings, each built from
    // its include's root view.
    this.includeNoDataLayout = GifEmptyBinding.bind(RequiredViews.require(rootView, R.id.includeNoDataLayout));
    this.includeProgressBar = ProgressBarBinding.bind(RequiredViews.require(rootView, R.id.includeProgressBar));
  }


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the XML layout parameters be generated for the parent's type
    // without adding the view yet.
    View rootView = inflater.inflate(R.layout.fragment_live, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return new FragmentLiveBinding(rootView);
  }
}
