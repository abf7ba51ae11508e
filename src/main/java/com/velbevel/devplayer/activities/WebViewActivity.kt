/*
 * Shows a web page in a WebView under an app bar. onCreate builds the binding by hand: it inflates
 * the layout, looks up the required views (throwing if one is missing), casts the root and makes
 * it the content view. It then titles the app bar and wires its back icon. It reads the "url"
 * intent extra, or a built-in address when the extra is absent, and loads it with JavaScript and
 * DOM storage enabled.
 */
package com.velbevel.devplayer.activities

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import app.databinding2.ActivityWebViewBinding
import app.databinding2.AddItemBinding
import app.databinding2.ProgressBarBinding
import com.wksdev.shark.R
import ui.ActivityClickListenerC
import ui.WebChromeClientImpl
import ui.WebViewClientImpl

class WebViewActivity : AppCompatActivity() {
    lateinit var binding: ActivityWebViewBinding
    /**
     * Holds the address to load; it stays empty until onCreate reads the intent.
     */
    var url: String = ""

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(
            R.layout.activity_web_view,
            null,
            false
        )

        val appbarInclude =
            view.findViewById<View>(R.id.appbar_include) ?: run {
                throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.appbar_include
                    )
                )
                )
            }
        val includeAppBarBinding = AddItemBinding.bind(appbarInclude)

        val includeProgressBar =
            view.findViewById<View>(R.id.includeProgressBar) ?: run {
                throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.includeProgressBar
                    )
                )
                )
            }
        val progressBarBinding = ProgressBarBinding.bind(includeProgressBar)

        val webView =
            view.findViewById<WebView>(R.id.webView) ?: run {
                throw NullPointerException("Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.webView
                    )
                )
                )
            }

        // The cast needs the layout's root to be a RelativeLayout; any other root type throws
        // ClassCastException here.
        val root = view as RelativeLayout
        binding = ActivityWebViewBinding(root, includeAppBarBinding, progressBarBinding, webView)
        setContentView(root)

        binding.includeAppBar.tvTitle.text = getString(R.string.sport_guides)
        binding.includeAppBar.ivBack.setOnClickListener(ActivityClickListenerC(8, this))

        // getStringExtra returns null when no "url" extra was sent, which selects the fallback
        // address.
        url = intent.getStringExtra("url") ?:
        "https://www.tvsportguide.com/widget/YOUR_WIDGET_ID/?heading=Events&border_color=black&autoscroll=0v"


        binding.webView.run {
            // Passing true also drops disk-cached files, so the page is fetched again rather than
            // served from an earlier visit.
            clearCache(true)
            webChromeClient = WebChromeClientImpl(this@WebViewActivity)
            webViewClient = WebViewClientImpl(this@WebViewActivity)
            settings.javaScriptEnabled = true
            // DOM storage lets the page use localStorage and sessionStorage, which stay off by
            // default.
            settings.domStorageEnabled = true
            isClickable = false
            // The load comes last, so the first request already runs with both clients attached
            // and JavaScript enabled.
            loadUrl(this@WebViewActivity.url)
        }
    }
}
