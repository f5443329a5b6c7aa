/*
 * Shows a web page inside the app, taking its URL, title and optional payment amount from intent
 * extras or from a deep link. When the launching intent has no host, onCreate reads the extras and
 * builds the layout at once. Otherwise onStart passes the URI to handleDeepLink, which either
 * opens the link externally and finishes, or hands the intent to DeeplinkRouter. A later
 * DeeplinkEvent tagged "web_view" then supplies the url and title and builds the layout.
 * onViewReady reads title, url and amount, so these must be set before setupContentView runs.
 */
package com.ixlevio.webview

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.deeplink.ActivityNavigator
import app.helpers.ToastUtils
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import deeplink.DeeplinkEvent
import deeplink.DeeplinkRouter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import webpage.CloseWebViewEvent
import webpage.WebViewHelper

class WebViewActivity : BaseActivity() {
    private var webViewHelper: WebViewHelper? = null
    private lateinit var title: String
    private var url: String? = null
    private var amount : Double?  = null
    private var deepLinkHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val host = intent?.data?.host

        // An intent with a host skips the layout here; the page is built only after a matching
        // event arrives.
        if (host.isNullOrBlank()) {
            readIntentExtras()
            setupContentView(R.layout.web_view_layout, R.id.parent_coordinator_layout)
        }
    }

    private fun readIntentExtras(){
        url = intent.getStringExtra("url")
        title = intent.getStringExtra("title") ?: getString(R.string.app_name)
        // An absent extra yields -1.0, which the back handler treats as no payment, since it shows
        // a toast only for amounts above zero.
        amount = intent.getDoubleExtra("amount", -1.0)
    }

    private fun handleDeepLink(){
        val data: Uri? = intent.data ?: return
        val host = data?.host
        if (host == getString(R.string.ixlevio_deeplink_host)) {
            val handler = data.getQueryParameter("handler")
            // Any handler value containing "chrome" opens the url query parameter outside this
            // screen and closes the activity. Other values go to the router.
            if(handler != null && handler.contains("chrome")){
                ActivityNavigator.openWebPage(
                    context = this,
                    isNewTask = false,
                    link = data.getQueryParameter("url"),
                    actionCompleted = null
                )
                finish()
                return
            }
            DeeplinkRouter.openWebView(intent)
        }
    }

    private fun loadContent(url: String, title: String) {
        this.url = url
        this.title = title
        setupContentView(R.layout.web_view_layout, R.id.parent_coordinator_layout)
    }

    override fun initViews() {

    }

    override fun onViewReady(view: View) {
        setupToolbar(title, true)
        webViewHelper = WebViewHelper(view, url , amount)
    }

    fun setupListeners() {
        // Ignore
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeepLinkReceived(eventBus: DeeplinkEvent) {
        if (eventBus.message == "web_view") {
            val uri = eventBus.`object` as? Uri
            val url = uri?.getQueryParameter("url")
            val title = uri?.getQueryParameter("title")

            // Both parameters must be non-empty; otherwise the event is ignored and no layout is
            // built.
            if (!url.isNullOrEmpty() && !title.isNullOrEmpty()) {
                loadContent(url, title)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when {
            event.action == KeyEvent.ACTION_DOWN -> {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        val webView = webViewHelper?.webView
                        // Back first steps through the page history. Only when no history is left
                        // does the activity close, showing a payment-failed toast if a positive
                        // amount was passed.
                        if (webView != null && webView.canGoBack()) { webView.goBack() }
                        else {
                            amount?.let { amount ->
                                if (amount > 0) ToastUtils.showToast(getString(R.string.payment_failed))
                            }
                            finish()
                        }
                        true
                    }
                    else -> super.onKeyDown(keyCode, event)
                }
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscription starts before handleDeepLink runs, and onStop ends it, so events are
        // received only while the activity is started.
        registerToBus(this)
        // The flag stops the deep link from being handled again each time the activity restarts.
        if (!deepLinkHandled) {
            deepLinkHandled = true
            handleDeepLink()
        }
    }

    override fun onStop() {
        super.onStop()
        unregisterFromBus(this)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeepLinkReceived(eventBus: CloseWebViewEvent) {
        if (eventBus.message == "CLOSE_WEB_VIEW") {
            finish()
        }
    }
}
