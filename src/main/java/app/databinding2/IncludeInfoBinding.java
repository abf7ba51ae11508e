/*
 * Binds a details block: texts for cast, director, duration, genre, release date and description,
 * their row containers, a rating bar, a loading spinner and an optional heart icon. bind first
 * confirms that fifteen ids exist, then looks each one up again while building the object. The
 * constructor stores those arguments but fetches tvDescription on its own.
 */
package app.databinding2;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.wksdev.shark.R;

/**
 * Binding for the include_info layout: the details block of a movie or series. rlInfo is the
 * root itself; ivFavouriteHeart may be null.
 */
public final class IncludeInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Not among the checked ids, so it is null when the layout lacks it.
   */
  @Nullable
  public final ImageView ivFavouriteHeart;

  @NonNull
  public final LinearLayout layoutCast;

  /**
   * Typed as View rather than LinearLayout like the other row containers, so a view of any type
   * with this id is accepted.
   */
  @NonNull
  public final View layoutDescription;

  @NonNull
  public final LinearLayout layoutDirector;

  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final LinearLayout layoutGenre;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final LinearLayout layoutReleaseDate;

  /**
   * bind sets this to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final ProgressBar progressBarDetailsLoading;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvCast;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDirector;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvReleaseDate;

  /**
   * There is no tvDescription parameter; the field is filled below by searching rootView instead.
   */
  public IncludeInfoBinding(@NonNull RelativeLayout rootView, @Nullable ImageView ivFavouriteHeart,
      @NonNull LinearLayout layoutCast, @NonNull View layoutDescription,
      @NonNull LinearLayout layoutDirector, @NonNull LinearLayout layoutDuration,
      @NonNull LinearLayout layoutGenre, @NonNull LinearLayout layoutRating,
      @NonNull LinearLayout layoutReleaseDate, @NonNull RelativeLayout rlInfo,
      @NonNull ProgressBar progressBarDetailsLoading, @NonNull RatingBar ratingBar,
      @NonNull TextView tvCast, @NonNull TextView tvDirector, @NonNull TextView tvDuration,
      @NonNull TextView tvGenre, @NonNull TextView tvReleaseDate) {
    this.rootView = rootView;
    this.ivFavouriteHeart = ivFavouriteHeart;
    this.layoutCast = layoutCast;
    this.layoutDescription = layoutDescription;
    this.layoutDirector = layoutDirector;
    this.layoutDuration = layoutDuration;
    this.layoutGenre = layoutGenre;
    this.layoutRating = layoutRating;
    this.layoutReleaseDate = layoutReleaseDate;
    this.rlInfo = rlInfo;
    this.progressBarDetailsLoading = progressBarDetailsLoading;
    this.ratingBar = ratingBar;
    this.tvCast = tvCast;
    // View.findViewById also matches the root itself and returns null when nothing has the id.
    // bind has already confirmed that tvDescription exists, so on that path this is non-null.
    this.tvDescription = rootView.findViewById(R.id.tvDescription);
    this.tvDirector = tvDirector;
    this.tvDuration = tvDuration;
    this.tvGenre = tvGenre;
    this.tvReleaseDate = tvReleaseDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeInfoBinding bind(@NonNull View rootView) {
    // The order decides which missing view gets reported, because the loop throws on the first
    // absent id in this list.
    int[] required = {R.id.layoutCast, R.id.layoutDescription, R.id.layoutDirector,
        R.id.layoutDuration, R.id.layoutGenre, R.id.layoutRating, R.id.layoutReleaseDate,
        R.id.progressBarDetailsLoading, R.id.ratingBar, R.id.tvCast, R.id.tvDescription,
        R.id.tvDirector, R.id.tvDuration, R.id.tvGenre, R.id.tvReleaseDate};
    // Each id is resolved here and again in the return below; this first pass only proves the
    // views are present.
    for (int id : required) {
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
    }
    // Throws ClassCastException if the root is not a RelativeLayout; this can happen only after
    // all fifteen checks pass.
    RelativeLayout root = (RelativeLayout) rootView;
    // Each findChildViewById result is cast to the parameter type at its position, so a view of
    // the wrong class fails at this call with ClassCastException. For example, if the view with id
    // ratingBar were a TextView, the checks above would pass but this call would fail.
    return new IncludeInfoBinding(root, ViewBindings.findChildViewById(rootView, R.id.ivFavouriteHeart),
        ViewBindings.findChildViewById(rootView, R.id.layoutCast), ViewBindings.findChildViewById(rootView, R.id.layoutDescription),
        ViewBindings.findChildViewById(rootView, R.id.layoutDirector), ViewBindings.findChildViewById(rootView, R.id.layoutDuration),
        ViewBindings.findChildViewById(rootView, R.id.layoutGenre), ViewBindings.findChildViewById(rootView, R.id.layoutRating),
        ViewBindings.findChildViewById(rootView, R.id.layoutReleaseDate), root, ViewBindings.findChildViewById(rootView, R.id.progressBarDetailsLoading),
        ViewBindings.findChildViewById(rootView, R.id.ratingBar), ViewBindings.findChildViewById(rootView, R.id.tvCast), ViewBindings.findChildViewById(rootView, R.id.tvDirector),
        ViewBindings.findChildViewById(rootView, R.id.tvDuration), ViewBindings.findChildViewById(rootView, R.id.tvGenre),
        ViewBindings.findChildViewById(rootView, R.id.tvReleaseDate));
  }
}
