/*
 * Shows a URL in an in-app WebView with JavaScript and DOM storage enabled, a progress bar and
 * back navigation through page history. The URL comes from a deep link with a non-blank url query
 * parameter or, failing that, from the url and title extras. It is handed to GeneralWebViewModel,
 * and the WebView loads only what urlLiveData delivers to the observer set in onCreate. A deep
 * link with handler=chrome is instead passed to ActivityNavigator.openWebView and this screen
 * finishes. While the screen is started, a CloseWebViewEvent carrying CLOSE_WEB_VIEW closes it.
 */
package com.ixlevio.webview.generalWebView

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.viewModels
import app.binding.ActivityWebGeneralBinding
import app.deeplink.ActivityNavigator
import app.helpers.ToastUtils
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import webpage.CloseWebViewEvent
import zp.GeneralWebViewClient
import zp.GeneralWebViewModel

class GeneralWebViewActivity : com.ixlevio.common.base.BaseActivity() {
    private lateinit var binding: ActivityWebGeneralBinding
    private val viewModel: GeneralWebViewModel by viewModels()
    private var url: String? = null
    private var title: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When isAppInitialised is false, everything below is skipped, including inflating binding
        // and setting the toolbar.
        if (!isAppInitialised()) return

        binding = ActivityWebGeneralBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.urlLiveData.observe(this) { loadedUrl ->
            if (loadedUrl.isNullOrBlank()) {
                ToastUtils.showToast(getString(R.string.invalid_url))
                finish()
                return@observe
            }
            // Only a fresh start loads the page; on recreation the observer can still fire, but no
            // load is issued.
            if (savedInstanceState == null) {
                binding.generalWebView.loadUrl(loadedUrl)
            }
        }
        binding.generalWebView.settings.javaScriptEnabled = true
        binding.generalWebView.settings.domStorageEnabled = true
        binding.generalWebView.webChromeClient = ProgressChromeClient()
        binding.generalWebView.webViewClient = GeneralWebViewClient(activityNavigator)
        setupWebViewClient()
    }

    inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            binding.generalWebProgressBar.apply {
                // Any progress below 100, such as 40, shows the bar; exactly 100 hides it.
                when (newProgress) {
                    100 -> hide()
                    else -> show()
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the back key's down action is consumed; every other key goes to the default
        // handling.
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                handleBackPress()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Handles back button press
     * goBack url
     * finish Activity
     */
    private fun handleBackPress() {
        if (binding.generalWebView.canGoBack())
            binding.generalWebView.goBack()
        else
            finish()
    }

    override fun onStart() {
        super.onStart()
        // Subscribed only between onStart and onStop, so a close event posted while the screen is
        // stopped is not delivered here.
        registerToBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterFromBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWebViewEventReceived(eventBus: CloseWebViewEvent) {
        if (eventBus.message == "CLOSE_WEB_VIEW") {
            finish()
        }
    }

    /**
     * Checks the intent for a deeplink with a non-blank url query parameter and takes the
     * title and url from it; otherwise they are read from the intent extras.
     * */
    private fun setupWebViewClient() {
        var loadedFromDeepLink = false
        // Both conditions must hold: the host equals ixlevio_deeplink_host and url is non-blank;
        // otherwise the extras are used.
        intent.data?.let { uri ->
            if (uri.host == getString(R.string.ixlevio_deeplink_host)
                && !uri.getQueryParameter("url").isNullOrBlank()
            ) {
                url = uri.getQueryParameter("url")
                val targetHandler = uri.getQueryParameter("handler")

                // With handler=chrome the url goes to ActivityNavigator.openWebView with false and
                // this screen finishes without handing it to the view model.
                if (targetHandler == "chrome") {
                    ActivityNavigator.openWebView(this@GeneralWebViewActivity, false, url, null)
                    finish()
                } else {
                    title = uri.getQueryParameter("title") ?: this.getString(R.string.app_name)
                    viewModel.loadUrl(url)
                }
                // Set for both handlers, so the extras never override a matching deep link.
                loadedFromDeepLink = true
            }
        }
        when (!loadedFromDeepLink) {
            true -> {
                title = intent?.getStringExtra("title")
                url = intent?.getStringExtra("url")
                viewModel.loadUrl(url)
            }
            false -> {}
        }

        // Falls back to the app name when neither source supplied a title, for example extras
        // without a title.
        setupToolbar(title ?: getString(R.string.app_name), true)
    }
}
