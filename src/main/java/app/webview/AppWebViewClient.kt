package app.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.deeplink.ActivityNavigator
import com.ixlevio.R

/**
 * Keeps web pages inside the web view and hands links on the app's deeplink host to the navigator.
 */
class AppWebViewClient(private val activityNavigator: ActivityNavigator) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val link = request.url.toString()
        if (!view.context.getString(R.string.ixlevio_deeplink_host).equals(request.url.host, ignoreCase = true)) return false
        activityNavigator.handleDeeplink(view.context, link, false)
        return true
    }
}
