/*
 * Shows a web page in a WebView tab, loading whatever URL the view model publishes on its
 * LiveData. The fragment asks for the default URL when its view is created, and asks for any URL
 * carried by a sticky deeplink event. EventBus registration lasts from onViewCreated to
 * onDestroyView. Back presses go to the page's own history through goBackIfPossible.
 */
package app.cydania

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import accesscontrol.PermissionsManager
import app.binding.CydaNiaBinding
import deeplink.DeeplinkEvent
import app.helpers.UserUtil
import app.landing2.FeatureManager
import app.landing.Toggleable
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import app.webview.AppWebViewClient
import com.ixlevio.R
import landing.BaseLandingAnalytics
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CydaNiaFragment :
    BaseLandingAnalytics(), Toggleable {
    private val viewModel: CydaNiaViewModel by viewModels()

    private lateinit var binding: CydaNiaBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CydaNiaBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        return setupUI(inflater, container, R.layout.fragment_vahan_info)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDeeplinkStickEventReceived(deepLinkingEventBus: DeeplinkEvent) {
        // Messages other than this one are ignored, and their sticky events stay in place.
        when (deepLinkingEventBus.message) {
            "load_url_on_vahan_tab" -> {
                setUrlToLoad(deepLinkingEventBus.`object` as? String)
                // Removing the sticky event stops it from being delivered again, and reloaded, the
                // next time the view registers.
                EventBus.getDefault().removeStickyEvent(deepLinkingEventBus)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterFromBus(this)
    }

    companion object {

        fun newInstance(): CydaNiaFragment {
            return CydaNiaFragment()
        }

        /**
         * All three checks must pass. A null permissions model counts as not granted.
         */
        fun isVahanTabEnabled(): Boolean {
            val navigationTabsPermissionsModel = PermissionsManager.getInstance().navigationTabsPermissions
            val isPermissionGranted = navigationTabsPermissionsModel?.vahanTab == true
            return isPermissionGranted &&
                FeatureManager.getInstance().isFeatureEnabled("tab_vahan_info") &&
                UserUtil.isLoggedIn()
        }
    }

    override fun getBindingRootView(): View {
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is attached before any URL is requested, so the first emission reaches the
        // WebView.
        observeUrl()
        setUrlToLoad(null)
        // Registration comes after the default request, so a sticky deeplink URL delivered on
        // registration is requested after the default.
        registerToBus(this)
        binding.webView.settings.also { settings ->
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
        }

        binding.webView.webViewClient = AppWebViewClient(viewModel.activityNavigator)
        // Page scripts can call RatingBridge under the name "Android". The activity passed in may
        // be null.
        binding.webView.addJavascriptInterface(RatingBridge(activity), "Android")
        super.onViewCreated(view, savedInstanceState)
    }

    private fun observeUrl() {
        // The observer is bound to the view lifecycle. LiveData hands its last value to a new
        // observer, so a recreated view reloads the last URL.
        viewModel.urlLiveData.observe(viewLifecycleOwner) { binding.webView.loadUrl(it) }
    }

    override fun getEventName(): String {
        // The localized title fills %1$s; for a title of "X" the result is "App_Home_XTab_click".
        return String.format("App_Home_%1\$sTab_click", getString(R.string.landing_vahan_info_title))
    }

    override fun isSwipeToRefreshEnabled() = false

    override fun getScreenName(): String = "Vahan"

    fun setUrlToLoad(url: String?) {
        // The request is deferred until the fragment's lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated { viewModel.loadUrl(url) }
    }

    /**
     * Returns true only when a back step was taken in the WebView's history.
     */
    override fun isActive() = goBackIfPossible()

    fun goBackIfPossible(): Boolean {
        // The initialization check covers calls made before onCreateView has inflated the binding.
        return if (::binding.isInitialized && binding.webView.canGoBack()) {
            binding.webView.goBack()
            true
        } else {
            false
        }
    }
}
