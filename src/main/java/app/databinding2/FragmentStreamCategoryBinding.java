/*
 * Binds a category list screen: a RecyclerView, a SwipeRefreshLayout, empty-state and progress
 * includes, and two optional banner slots. inflate builds the tree and attaches it if asked. It
 * then finds each required view in turn, throwing an exception that names the first one absent.
 * The banners are looked up without checks.
 */
package app.databinding2;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import com.wksdev.shark.R;

/** Binding for the fragment_stream_category layout. topBanner and bottomBanner may be null. */
public final class FragmentStreamCategoryBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GifEmptyBinding includeNoDataLayout;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Nullable
  public final View topBanner;

  @Nullable
  public final View bottomBanner;

  public FragmentStreamCategoryBinding(@NonNull View rootView,
      @NonNull GifEmptyBinding includeNoDataLayout, @NonNull ProgressBarBinding progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @Nullable View topBanner, @Nullable View bottomBanner) {
    this.rootView = rootView;
    this.includeNoDataLayout = includeNoDataLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.topBanner = topBanner;
    this.bottomBanner = bottomBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreamCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_stream_category, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // A labeled block replaces a chain of ifs: any break skips the return and lands on the throw
    // below. For example, if both includes are found but recyclerView is not, id equals
    // R.id.recyclerView at the break and the message reports that name.
    missingId: {
      id = R.id.includeNoDataLayout;
      View includeNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeNoDataLayout == null) {
        break missingId;
      }

      id = R.id.includeProgressBar;
      // The include with id includeProgressBar is bound into the field named progressBar.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The cast assumes the view with this id is a RecyclerView; a different type fails with
      // ClassCastException rather than the missing-view error.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Optional views, not checked
      View topBanner = ViewBindings.findChildViewById(rootView, R.id.topBanner);
      View bottomBanner = ViewBindings.findChildViewById(rootView, R.id.bottomBanner);

      return new FragmentStreamCategoryBinding(rootView, GifEmptyBinding.bind(includeNoDataLayout),
          ProgressBarBinding.bind(progressBar), recyclerView, swipeRefresh, topBanner, bottomBanner);
    }
    // getResourceName returns the package-qualified name of the id, and the message shows it.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
