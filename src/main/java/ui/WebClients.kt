package ui

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.velbevel.devplayer.activities.WebViewActivity

/** Shows the progress bar while the page loads. */
class WebChromeClientImpl(private val activity: WebViewActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        activity.binding.includeProgressBar.progressLayout.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
    }
}

/** Keeps the page's links inside the screen and hides the progress bar once a page is done. */
class WebViewClientImpl(private val activity: WebViewActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) = false

    override fun onPageFinished(view: WebView, url: String?) {
        activity.binding.includeProgressBar.progressLayout.visibility = View.GONE
    }
}
