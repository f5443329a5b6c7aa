package zp

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.deeplink.ActivityNavigator
import com.ixlevio.R

/** Opens links of the app's own host as deep links; other links load in the view. */
class GeneralWebViewClient(private val navigator: ActivityNavigator) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        if (url.host != view.context.getString(R.string.ixlevio_deeplink_host)) return false
        navigator.openDeepLink(view.context, url.toString())
        return true
    }
}
