/*
 * Drives the phone-number login screen: the user enters a number through a PhoneNumberController,
 * and the primary button validates it and, when online, asks PhoneOtpViewModel to request an OTP
 * while a loading indicator shows. The reply does not come back as a return value but as a
 * BusEvent, which arrives only between onStart and onStop; success opens the OTP entry screen and
 * failure shows a toast. The isRequestInProgress flag links the two halves, blocking repeat
 * requests until an event or a restart clears it. Every setup step reads binding, so
 * initViewBindingWithView must have assigned it before onFragmentViewInflated runs.
 */
package com.ixlevio.user.login

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.ConsentAgreementsBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpers.ToastUtils
import app.login.otp.BusEvent
import app.network.result.NetworkUtils
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import app.user.session.ServerUrls
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.user.data.model.ValidateNumberResponse
import eldevan.PhoneOtpViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import storage.prefs.PreferenceStore
import javax.inject.Inject

class NumberLoginFragment : BaseFragment() {
    lateinit var binding: ConsentAgreementsBinding
    /**
     * True from the moment an OTP request is sent until a bus event answers it or onStart clears
     * it; while it is true, taps on the primary button send nothing.
     */
    private var isRequestInProgress = false

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    @Inject
    lateinit var sharedPrefNonDeleting: dagger.Lazy<PreferenceStore>

    /**
     * Null until setupPhoneNumberController runs, and requestNumberVerification does nothing while
     * it is null.
     */
    private var phoneNumberController: PhoneNumberController? = null

    private val viewModel: PhoneOtpViewModel by viewModels()

    init {
        // Injecting in init fills the injected fields at construction, before any lifecycle
        // callback can read them.
        AppComponent.getInstance().getComponent().inject(this)
    }

    companion object {
        fun create(): NumberLoginFragment {
            return NumberLoginFragment()
        }
    }

    override fun initViewBindingWithView(view: View) {
        // The base fragment inflates the layout without data binding, so the binding is made here
        // when the view carries none.
        (DataBindingUtil.getBinding<ConsentAgreementsBinding>(requireView()) ?: DataBindingUtil.bind(view))?.let {
            binding = it
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
    }

    override fun setupComponents() {}

    override fun onFragmentViewInflated() {
        setupLanguageText()
        setupClickListeners()
        setupPhoneNumberController()
        setupBackground()
    }

    private fun setupLanguageText() {
        binding.footerSection.paletteText.text = String.format(
            getString(R.string.language_string),
            sharedPrefNonDeleting.get()
                .getString("user_language_name", "English")
        )
    }

    private fun setupPhoneNumberController() {
        phoneNumberController = PhoneNumberController(
            requireActivity().supportFragmentManager,
            null,
            null,
            R.string.enter_phone_number,
            binding.headerSection
        )
        // The controller receives the view's lifecycle events once registered as an observer.
        viewLifecycleOwner.lifecycle.addObserver(phoneNumberController!!)
    }

    /**
     * Sends at most one request at a time: validate(false) must return a non-null triple whose
     * first value is true, and the network must be up; a missing country code or number is sent as
     * an empty string.
     */
    private fun requestNumberVerification() {
        if (!isRequestInProgress) {
            phoneNumberController?.let {
                val result = it.validate(false)
                result?.let {
                    if (result.first) {
                        // The click listener has already checked connectivity, so this else branch
                        // only matters if the connection drops in between.
                        if (NetworkUtils.isNetworkAvailable()) {
                            binding.loadingIndicator.visibility = View.VISIBLE
                            val countryCode = result.second?.country_code ?: ""
                            val phoneNumber = result.third ?: ""
                            viewModel.requestOtp(countryCode, phoneNumber)
                            isRequestInProgress = true
                        } else ToastUtils.showToast(R.string.no_internet)
                    }
                }
            }
        }
    }

    private fun setupBackground() {
        // If loading the drawable throws, the root falls back to a plain colour instead of failing
        // setup.
        try {
            binding.rootLayout.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_login_bg)
        } catch (e: Exception) {
            binding.rootLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.primary_06
                )
            )
        }
    }

    private fun setupClickListeners() {
        binding.primaryButton.setOnClickListener {
            if (NetworkUtils.isNetworkAvailable()) {
                requestNumberVerification()
            } else {
                ToastUtils.showToast(R.string.no_internet)
            }
        }
        binding.secondaryButton.setOnClickListener {
            ActivityNavigator.openAlternateLogin(activity)
        }
        binding.footerSection.container.setOnClickListener {
            activityNavigator.openSelectLanguage(requireContext(), "login")
        }
    }

    override fun setViewId(): Int {
        return R.layout.fragment_number_login
    }

    override fun getScreenName(): String? = null

    /**
     * The bus is registered only while the fragment is started, so events arriving while stopped
     * do not reach this fragment. A request left pending across a stop is cleared on start so the
     * user can send it again.
     */
    override fun onStart() {
        super.onStart()
        registerToBus(this)
        if (isRequestInProgress) {
            binding.loadingIndicator.hide()
            isRequestInProgress = false
        }
    }

    override fun onStop() {
        super.onStop()
        unregisterFromBus(this)
    }

    /**
     * Delivered on the main thread, so views can be touched directly; any message other than the
     * two below is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun verifyEvents(events: BusEvent) {
        when (events.message) {
            "number_received_success" -> {
                binding.loadingIndicator.hide()
                isRequestInProgress = false
                (events.`object` as? ValidateNumberResponse).let {
                    viewModel.configureUrls(it as? ServerUrls)
                    ToastUtils.showToastMessage(it?.validateNumberData?.message)
                    activityNavigator.openEnterOtp(
                        requireActivity(), it?.validateNumberData?.number,
                        it?.validateNumberData?.phoneId, "sign_in"
                    )
                }
            }

            "number_received_failure" -> {
                // The failure payload must be a String, because any other type makes this cast
                // throw.
                ToastUtils.showToastMessage(events.`object` as String)
                binding.loadingIndicator.hide()
                isRequestInProgress = false
            }
        }

    }
}
