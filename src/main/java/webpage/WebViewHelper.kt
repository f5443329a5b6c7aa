package webpage

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Puts a WebView into the screen's container and loads the url in it, keeping navigation inside
 * the view. amount is the payment amount the screen was opened with, if any.
 */
@SuppressLint("SetJavaScriptEnabled")
class WebViewHelper(container: View, url: String?, val amount: Double?) {

    val webView: WebView = WebView(container.context).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = WebViewClient()
    }

    init {
        (container as? ViewGroup)?.addView(
            webView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        if (!url.isNullOrBlank()) webView.loadUrl(url)
    }
}
