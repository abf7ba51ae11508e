/*
 * Holds already-found views of the clear-cache screen so callers reach them through typed fields
 * instead of repeated lookups. The class does no inflating or lookup of its own: whoever
 * constructs it supplies every view. The fields are final, so the set of views is fixed for the
 * binding's life.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.databinding2.AddItemBinding;

/** Binding for the activity_clear layout, built by ClearBindingInflater. */
public final class ActivityClearBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final TextView buttonClearCache;
  @NonNull public final CheckBox checkboxAutoClearCache;
  @NonNull public final AddItemBinding includeAppBar;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final RelativeLayout rlAds;
  @Nullable public final RelativeLayout rlAds2;
  @NonNull public final TextView textCacheSize;

  /**
   * Stores the arguments as given, with no null check. Only rlAds2 may legitimately be null, so
   * callers must test it before use.
   */
  public ActivityClearBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonClearCache,
      @NonNull CheckBox checkboxAutoClearCache, @NonNull AddItemBinding includeAppBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAds, @Nullable RelativeLayout rlAds2, @NonNull TextView textCacheSize) {
    this.rootView = rootView;
    this.buttonClearCache = buttonClearCache;
    this.checkboxAutoClearCache = checkboxAutoClearCache;
    this.includeAppBar = includeAppBar;
    this.recyclerView = recyclerView;
    this.rlAds = rlAds;
    this.rlAds2 = rlAds2;
    this.textCacheSize = textCacheSize;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use the
   * root as one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
