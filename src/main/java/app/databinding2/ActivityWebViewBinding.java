/*
 * Groups the web page screen's WebView with its app bar and progress bar, keeping each of those
 * two includes as its own nested binding. It stores the references passed in, without any lookup
 * or check.
 */
package app.databinding2;

import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/** Binding for the activity_web_view layout, built by WebViewActivity. */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;
  @NonNull public final AddItemBinding includeAppBar;
  @NonNull public final ProgressBarBinding includeProgressBar;
  @NonNull public final WebView webView;

  public ActivityWebViewBinding(@NonNull RelativeLayout rootView, @NonNull AddItemBinding includeAppBar,
      @NonNull ProgressBarBinding includeProgressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.includeAppBar = includeAppBar;
    this.includeProgressBar = includeProgressBar;
    this.webView = webView;
  }

  /**
   * Returns the narrower RelativeLayout type, so callers can use layout-specific methods without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
