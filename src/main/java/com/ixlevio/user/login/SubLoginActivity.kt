/*
 * Shows a login screen whose fragment, username or number login, is chosen by the
 * "sub_login_fragments" intent extra. It also sets up the Truecaller SDK and reacts to EventBus
 * messages about Truecaller login results, language changes and app updates. A successful
 * Truecaller login leads to an auth-token login through SubLoginViewModel, whose LiveData drives
 * toasts, the loader overlay and navigation to the splash screen. onCreate must inject
 * dependencies before the SDK setup, which reads appUtil. It must also inflate the binding before
 * the observers, which write to it.
 */
package com.ixlevio.user.login

import app.analytics.Analytics
import app.analytics.EventParams
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.SubLoginBinding
import com.google.android.material.snackbar.Snackbar
import com.ixlevio.R
import com.ixlevio.common.base.BaseToolbarActivity
import com.ixlevio.user.data.model.UserDataResponse
import com.ixlevio.user.login.model.LoginResponseData
import com.truecaller.android.sdk.TruecallerSDK
import com.truecaller.android.sdk.TruecallerSdkScope
import app.di2.AppComponent
import app.message.MessageEvent
import app.helpers.DimensionUtils
import app.helpers.NetworkUtil
import app.helpers.ToastUtils
import app.helpers.UserUtil
import javax.inject.Inject
import eldevan.SubLoginViewModel
import app.landing3.FragmentNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.login.otp.BusEvent
import app.user.session.ServerUrls
import app.ui.tint.registerToBus
import extensions.setVisible
import app.ui.tint.unregisterFromBus
import app.update.AppUpdateController
import viewmodel.Resource

class SubLoginActivity : BaseToolbarActivity() {

    /**
     * Scoped to this activity, so the Truecaller callback it provides stays the same object for
     * the activity's life.
     */
    private val viewModel: SubLoginViewModel by viewModels()
    private lateinit var viewBinding: SubLoginBinding

    @Inject
    lateinit var appUtil: DimensionUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initTruecallerSdk, which uses the injected appUtil to build the legal
        // document URLs.
        injectDependencies()
        initTruecallerSdk()
        registerToBus(this)

        viewBinding = SubLoginBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        showLoginFragmentsFromIntent()
        observeErrorMessages()
        observeLogout()
        observeLoader()
        // Runs after initTruecallerSdk, because getInstance is only usable once init has been
        // called.
        requestTruecallerProfile()
        AppUpdateController.appUpdateManager.registerListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterFromBus(this)
        // Clears the SDK that initTruecallerSdk set up, so the next onCreate starts again with a
        // fresh init.
        TruecallerSDK.clear() // Clean up SDK
        AppUpdateController.appUpdateManager.unregisterListener(this)
    }

    private fun injectDependencies() {
        AppComponent.getInstance().getComponent().inject(this)
    }

    /**
     * Sticky delivery means a "DO_UPDATE" posted before this activity registered is still received
     * on registration.
     */
    @Subscribe(sticky = true)
    fun listenUpdateCompleteStatus(event: MessageEvent?) {
        if (event?.message == "DO_UPDATE") {
            showRestartSnackbar()
            // Removing the sticky event stops it from being delivered again, so a later activity
            // does not show the restart snackbar twice.
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 is passed to the SDK; other results go just to the superclass. Any
        // exception from the SDK is caught and dropped.
        if (requestCode == 100) { // TRUECALLER_REQUEST_CODE
            try {
                TruecallerSDK.getInstance().onActivityResultObtained(
                    this,
                    requestCode,
                    resultCode,
                    data
                )
            } catch (e: Exception) {
            }
        }
    }

    fun showLoginFragmentsFromIntent() {
        // Reads the extra from the intent the activity was started with. onNewIntent reads the new
        // intent instead.
        showLoginFragments(intent.getStringExtra("sub_login_fragments"))
    }

    private fun initTruecallerSdk() {
        val trueScope = TruecallerSdkScope.Builder(this, viewModel.trueCallback)
        val privacyPolicyUrl = appUtil.getLegalDocUrl(
            this, getString(R.string.privacypolicy_pdf_suffix, "")
        )
        val agreementUrl =
            appUtil.getLegalDocUrl(this, getString(R.string.serviceagreement_pdf_suffix, ""))

        // The view model's trueCallback, passed to the builder, is where the SDK delivers the
        // profile result.
        TruecallerSDK.init(viewModel.buildTrueCallerScope(trueScope, privacyPolicyUrl, agreementUrl))
    }

    private fun requestTruecallerProfile() {
        try {
            // The profile is requested only when the stored Truecaller status is false and the SDK
            // reports itself usable.
            if (!UserUtil.getTruecallerStatus() && TruecallerSDK.getInstance()
                    .isUsable()
            ) {
                TruecallerSDK.getInstance().getUserProfile(this)
                // Records that the prompt was shown, so later calls can skip it depending on how
                // UserUtil links this flag to getTruecallerStatus.
                UserUtil.setTruecallerLoginShown(true)
            }
        } catch (e: RuntimeException) {
        }
    }

    private fun observeErrorMessages() {
        viewModel.errorMessage.observe(this) {
            ToastUtils.show(it)
        }
    }

    private fun observeLogout() {
        viewModel.success.observe(this) {
            // A success value of true opens the splash and closes this activity, unless it is
            // already closing.
            if (it && !NetworkUtil.isConnected(this)) {
                // Reached only when success is true and NetworkUtil reports no connection; with a
                // connection, a true value does nothing here.
                activityNavigator.openSplash(this)
                finish()
            }
        }
    }

    private fun observeLoader() {
        viewModel.loading.observe(this) {
            setLoaderVisible(it)
        }
    }

    private fun setLoaderVisible(isVisible: Boolean) {
        viewBinding.loaderBinding.llLoader.setVisible(isVisible)
    }

    private fun showLoginFragments(tabsName: String?) {
        // A missing extra leaves the container empty; no default tab is chosen.
        if (tabsName == null) return
        val fragmentNavigator = FragmentNavigator(supportFragmentManager, "sub_login_fragments")
        fragmentNavigator.addTab("username_login", R.string.sign_in) { LoginFragment.newInstance() }
        fragmentNavigator.addTab("number_login", R.string.sign_in) { NumberLoginFragment.create() }
        // selectTab takes the key given to addTab, for example "number_login" picks the
        // NumberLoginFragment tab. The fragment is placed in frame_container, with false passed to
        // commit.
        fragmentNavigator
            .selectTab(tabsName)
            .commit(R.id.frame_container, false)
    }

    /*
      Handles the user data response that follows a Truecaller login,
      passing on whether the login was a sign-up.
    */
    private fun onUserDataResult(
        resource: Resource<UserDataResponse>,
        loginData: LoginResponseData?
    ) {
        // An error and data are not exclusive: the error is shown and the loader hidden, and any
        // data present is still forwarded below.
        if (resource.error != null) {
            ToastUtils.show(resource.error?.message)
            setLoaderVisible(false)
        }
        resource.data?.let {
            // isSignUp counts as true only when it is explicitly true; a null loginData, body or
            // flag becomes false.
            viewModel.onReceiveLoginSignUpResponse(
                it,
                (loginData?.dataBody?.isSignUp == true)
            )
        }
    }

    override fun showSnackbar(
        snackBarTitle: String,
        actionTextRes: Int,
        actionCallback: () -> Unit
    ) {
        // Waits until the lifecycle reaches STARTED, so a snackbar asked for while the activity is
        // in the background appears when it returns.
        lifecycleScope.launchWhenStarted {
            Snackbar.make(viewBinding.root, snackBarTitle, Snackbar.LENGTH_INDEFINITE)
                .setAction(actionTextRes) { actionCallback() }
                .show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLanguageChanged(event: MessageEvent) {
        // Both language-change sources lead to the same restart, so the new locale's resources are
        // loaded.
        when (event.message) {
            "language_changed_from_palette" -> {
                restartActivity()
            }

            "language_changed_from_dialog" -> {
                restartActivity()
            }
        }
    }

    private fun restartActivity() {
        // Relaunches the activity with its original intent, so the same login tab is selected
        // again.
        startActivity(intent)
        finish()
        // Zero animations make the restart look like an in-place refresh rather than a new screen.
        overridePendingTransition(0, 0)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Uses the new intent as given: getIntent is not updated here, so a later restartActivity
        // still replays the original intent.
        showLoginFragments(tabsName = intent.getStringExtra("sub_login_fragments"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrueCallerLoginEvent(busEvent: BusEvent) {
        when (busEvent.message) {
            "TRUECALLER_LOGIN_SUCCESS" -> {
                val loginData = busEvent.`object` as? LoginResponseData
                // The token is used only when clusterUrl is non-null; the let runs on the nullable
                // value, so a null clusterUrl gives a null token.
                val authToken = loginData?.clusterUrl.let {
                    if (it != null) loginData?.dataBody?.user?.authToken else null
                }
                if (authToken != null) {
                    viewModel.loginWithAuthToken(
                        authToken,
                        serverUrls = if (loginData is ServerUrls) loginData else null
                    ).also { userDataLiveData ->
                        if (!userDataLiveData.hasActiveObservers()) {
                            userDataLiveData.observe(this) { resource ->
                                onUserDataResult(resource, loginData)
                            }
                        }
                    }
                }
                // Logged on every success event, even when no token was found and no login was
                // started.
                Analytics.logEvent(
                    "login_success",
                    EventParams().putString("Source", "Truecaller"),
                    Analytics.Provider.FIREBASE
                )
            }

            "TRUECALLER_LOGIN_FAILURE" -> {
                (busEvent.`object` as? String)?.let {
                    // The toast appears and the loader is hidden only when the event carries a
                    // String message; the failure is logged in either case.
                    ToastUtils.show(it)
                    setLoaderVisible(false)
                }
                Analytics.logEvent(
                    "login_failed",
                    EventParams().putString("Source", "Truecaller"),
                    Analytics.Provider.FIREBASE
                )
            }
        }
    }

    companion object
}
