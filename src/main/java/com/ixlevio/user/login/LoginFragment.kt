/*
 * Drives a login screen by sending typed credentials to LoginViewModel and reacting to the result
 * in two ways. From onCreate it observes the view model's loading, errorMessage and success values
 * to show or hide a spinner, show toasts and open the splash screen. Login outcomes also arrive as
 * EventBus BusEvent messages on the main thread. A success event starts a token login, and that
 * login's user-data result is handed back to the view model. A failure event shows the error and
 * clears loading.
 */
package com.ixlevio.user.login

import javax.inject.Inject
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.analytics.Analytics
import app.analytics.EventParams
import app.auth.dialog.ResetPasswordDialog
import app.binding.LoginBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.dialog.ProgressSpinnerDialog
import app.helpers.NetworkUtil
import app.helpers.ToastUtils
import app.login.otp.BusEvent
import app.network.result.NetworkUtils
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.user.data.model.UserDataResponse
import com.ixlevio.user.login.model.LoginResponseData
import dagger.Lazy
import app.user.session.ServerUrls
import eldevan.LoginViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import storage.prefs.PreferenceStore
import viewmodel.Resource

class LoginFragment : BaseFragment(), View.OnClickListener {
    lateinit var binding: LoginBinding
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * Read through get() each time it is needed; it holds the language name that the selector text
     * shows.
     */
    @Inject
    lateinit var sharedPrefNonDeleting: Lazy<PreferenceStore>

    @kotlin.jvm.JvmField
    var sharedPrefDeleting: Lazy<PreferenceStore>? = null
    /**
     * Created in onFragmentViewInflated but used by the loading observer set up in onCreate, so it
     * must be initialised before loading emits.
     */
    private lateinit var dialog: ProgressSpinnerDialog
    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * All five views share the single onClick below, which switches on the clicked view's id.
     */
    private fun bindClickListeners() {
        binding.forgotPasswordText.setOnClickListener(this)
        binding.loginButton.setOnClickListener(this)
        binding.showPasswordLayout.setOnClickListener(this)
        binding.openMobileNumberButton.setOnClickListener(this)
        binding.languageSelector.container.setOnClickListener(this)
    }

    /**
     * Fills the language_string format with the stored user_language_name, or English when that
     * key is missing.
     */
    private fun setLanguageText() {
        binding.languageSelector.paletteText.text = String.format(
            getString(R.string.language_string),
            sharedPrefNonDeleting.get().getString("user_language_name", "English")
        )
    }

    /**
     * A null transformation means the password is shown as plain text, so the first branch masks
     * it and the else branch unmasks it. Swapping the transformation moves the cursor, so it is
     * put back at the end of the text; a null text skips this.
     */
    private fun togglePasswordVisibility() {
        if (binding.passwordInput.transformationMethod == null) {
            binding.passwordInput.transformationMethod = PasswordTransformationMethod()
            binding.showPassIcon.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.ic_show_password_black)
        } else {
            binding.passwordInput.transformationMethod = null
            binding.showPassIcon.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.ic_hide_password_black)
        }
        val textLength = binding.passwordInput.text?.length
        if (textLength != null) {
            binding.passwordInput.setSelection(textLength)
        }
    }

    /**
     * Error and data are checked separately, so a resource carrying both shows the toast and still
     * forwards the data. On error, loading is set to false so the spinner closes, through a cast
     * of the exposed LiveData to MutableLiveData.
     */
    private fun handleUserDataResult(resource: Resource<UserDataResponse>) {
        resource.error?.let { error ->
            ToastUtils.showErrorToast(error.message)
            (loginViewModel.loading as MutableLiveData<Boolean>).value = false
        }
        resource.data?.let { data ->
            loginViewModel.onReceiveUserDataAfterLogin(data)
        }
    }

    /**
     * Not cancelable, so back or an outside tap cannot close the spinner while signing in.
     */
    private fun initDialog() {
        dialog = ProgressSpinnerDialog(requireContext())
        dialog.setMessage(getString(R.string.signing_in))
        dialog.setCancelable(false)
    }

    /**
     * Uses the fragment, not its view, as lifecycle owner, so these observers last from onCreate
     * until onDestroy.
     */
    private fun observeErrorMessages() {
        loginViewModel.errorMessage.observe(this) { errorMessage ->
            ToastUtils.showToast(errorMessage)
        }
    }

    private fun observeLoading() {
        loginViewModel.loading.observe(this) { isLoading ->
            if (isLoading) dialog.show() else dialog.dismiss()
        }
    }

    private fun observeNavigation() {
        loginViewModel.success.observe(this) {
            handleNavigation(it)
        }
    }

    /**
     * The gate calls NetworkUtil.isLoggedIn on the activity, so a true success does nothing
     * whenever that check reports true.
     */
    private fun handleNavigation(success: Boolean) {
        // Navigation to splash happens only on success and only while the activity is not already
        // closing, then this activity is finished so back does not return to login.
        if (success && !NetworkUtil.isLoggedIn(requireActivity())) {
            activityNavigator.openSplash(requireActivity())
            requireActivity().finish()
        }
    }

    /**
     * If loading the background drawable throws, the root falls back to the solid primary_06
     * color.
     */
    private fun setLoginBackground() {
        try {
            binding.subRoot.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_login_bg)
        } catch (e: Exception) {
            binding.subRoot.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.primary_06
                )
            )
        }
    }

    /**
     * EventBus calls this on the main thread for each BusEvent posted while the fragment is
     * registered. Any message other than the three strings below is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getLoginResponse(loginEvent: BusEvent) {
        when (loginEvent.message) {
            "logout_from_other_accounts" -> {
                // commitAllowingStateLoss lets the dialog be added even after state is saved, for
                // example when the event arrives while the screen is in the background.
                childFragmentManager
                    .beginTransaction()
                    .add(ResetPasswordDialog(), "logout_change_password_dialog_tag")
                    .commitAllowingStateLoss()
            }
            "on_login_success" -> {
                // A safe cast: a payload of another type gives null, which skips the token login
                // but still logs login_success.
                val event = loginEvent.`object` as? LoginResponseData
                val clusterUrl = event?.clusterUrl
                val userAuthToken: String? = event?.dataBody?.user?.authToken
                // The token login runs only when both the cluster URL and the auth token are
                // present. The event is passed on as ServerUrls, which becomes null if the payload
                // is not of that type.
                if (clusterUrl != null) {
                    if (userAuthToken != null) {
                        val data = loginViewModel.loginWithAuthToken(userAuthToken, event as? ServerUrls)
                        // Stops a second observer from being attached only when the view model
                        // returns the same LiveData on repeated success events.
                        if (!data.hasObservers()) {
                            data.observe(
                                this
                            ) {
                                handleUserDataResult(it)
                            }
                        }
                    }
                }
                Analytics.logEvent(
                    "login_success",
                    EventParams().putString("Source", "Login_id"),
                    Analytics.Provider.FIREBASE
                )
            }
            "on_login_failure" -> {
                // A payload that is not a String reaches the toast as null.
                val error = loginEvent.`object` as? String
                ToastUtils.showErrorToast(error)
                (loginViewModel.loading as MutableLiveData<Boolean>).value = false
                Analytics.logEvent(
                    "login_failed",
                    EventParams().putString("Source", "Login_id"),
                    Analytics.Provider.FIREBASE
                )
            }
        }
    }

    override fun getScreenName(): String? = null

    override fun setViewId(): Int {
        return R.layout.activity_login
    }

    /**
     * Binds onto the view inflated from the layout returned by setViewId.
     */
    override fun initViewBindingWithView(view: View) {
        binding = LoginBinding.bind(view)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_language ->
                activityNavigator.openSelectLanguage(requireContext(), "login")

            R.id.forgot_password -> {
                view.visibility = View.VISIBLE
                val bundle = Bundle()
                bundle.putString("source", "login")
                activityNavigator.openResetPassword(
                    requireActivity(),
                    "forgot_password",
                    bundle
                )
            }

            R.id.login -> {
                // Checks connectivity first so that no credential login starts while offline.
                if (!NetworkUtils.isOnline()) {
                    ToastUtils.showToast(R.string.no_internet)
                } else {
                    loginViewModel.loginWithCredentials(
                        binding.usernameInput.text?.toString(),
                        binding.passwordInput.text?.toString()
                    )
                }
            }

            R.id.open_mobile_number -> {
                // The activity is finished after opening the mobile-number login, so back does not
                // return here.
                ActivityNavigator.openSubLogin(requireActivity())
                if (activity != null) {
                    appCompatActivity.finish()
                }
            }
            R.id.show_password -> togglePasswordVisibility()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so bus events can arrive while the
        // view is gone; the success branch observes with the fragment as owner, so it does not
        // need a live view.
        registerToBus(this)
        observeErrorMessages()
        observeLoading()
        observeNavigation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerToBus in onCreate; without it the bus would keep delivering events to
        // a destroyed fragment.
        unregisterFromBus(this)
    }

    /**
     * Runs for each new view. It recreates the dialog and reapplies listeners, language text and
     * background to the new binding.
     */
    override fun onFragmentViewInflated() {
        initDialog()
        bindClickListeners()
        setLanguageText()
        setLoginBackground()
    }

    override fun setupComponents() {
        // Injection must run before activityNavigator or the preference stores are used.
        AppComponent.getInstance().component.inject(this)
    }

    companion object {
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }
}
