/*
 * Screen where the user enters a four-character code sent by SMS, serving the "sign_in",
 * "forgot_sign_in" and other sources passed as an argument. The arguments set by newInstance
 * choose the layout, whether the number can be changed and which view model call sends a new code.
 * Typing the code, or having it auto-filled from SMS, triggers EnterOtpViewModel.verifyOtp. The
 * verdict arrives as an event-bus message while the fragment is started. For sign-in sources, the
 * view model's success, loading and error LiveData then drive navigation and feedback.
 */
package app.login.otp

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.analytics.Analytics
import app.analytics.EventParams
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.network.BusEvent
import app.helpers.KeyboardUtils
import app.helpers.ToastUtils
import app.network.result.NetworkUtils
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.setVisible
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.common.base.FragmentContainerActivity
import com.ixlevio.user.login.model.SignInOtpResponse
import dagger.Lazy
import javax.inject.Inject
import eldevan.EnterOtpViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import storage.prefs.PreferenceStore
import viewmodel.ListenerHolder

class EnterOtpFragment : BaseFragment() {

    @Inject
    lateinit var activityNavigator: ActivityNavigator
    @Inject
    lateinit var otpProvider: Lazy<PreferenceStore>
    @Inject
    lateinit var signInOtpProvider: Lazy<PreferenceStore>

    private val viewModel by viewModels<EnterOtpViewModel>()
    private lateinit var numberText: TextView
    lateinit var etOtp: EditText
    private lateinit var changeNumber: TextView
    lateinit var progressBar: ProgressBar
    lateinit var time: TextView
    lateinit var resendSms: TextView
    lateinit var source: String
    private var rootLayout: ConstraintLayout? = null
    override fun getScreenName(): String? = null

    /**
     * Dependencies are injected at construction, so activityNavigator is set before any lifecycle
     * callback runs.
     */
    init {
        AppComponent.getInstance().getComponent().inject(this)
    }


    /**
     * This runs first after inflation because every later setup step touches these lateinit views.
     * rootLayout is nullable and used with safe calls, so a layout without that id skips the
     * background.
     */
    private fun initViews() {
        numberText = requireView().findViewById(R.id.number_text)
        etOtp = requireView().findViewById(R.id.et_otp)
        changeNumber = requireView().findViewById(R.id.change_number)
        progressBar = requireView().findViewById(R.id.progress_bar)
        resendSms = requireView().findViewById(R.id.resend_sms)
        time = requireView().findViewById(R.id.time)
        rootLayout = requireView().findViewById(R.id.otp_signing_sub_root_cl)
    }

    private fun setupUI() {
        numberText.text = arguments?.getString("number")
        KeyboardUtils.focusAndShowKeyboard(context, etOtp)

        etOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Verification starts only when the length becomes exactly 4, and a fifth
                // character does not call it again. A missing phone_id argument is read as 0 by
                // Bundle.getLong.
                if (s?.length == 4) {
                    progressBar.show()
                    viewModel.verifyOtp(arguments?.getLong("phone_id"), etOtp.text.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })


        changeNumber.setOnClickListener {
            // For "sign_in" the user returns to the previous screen in the same activity. Any
            // other source opens phone verification anew and closes this activity.
            if (source.equals("sign_in")) {
                if (isSafe()) {
                    requireActivity().onBackPressed()
                }
                ListenerHolder.getInstance().clearListeners()
            } else {
                activityNavigator.openVerifyPhone(requireActivity())
                requireActivity().finish()
            }
        }

        resendSms.setOnClickListener {
            // When offline, a tap only shows a toast. Otherwise a new code is requested, SMS
            // listening restarts and the countdown locks the button.
            if (NetworkUtils.isConnected()) {
                requestOtp()
                startSmsRetriever()
                startCountdown()
            } else {
                ToastUtils.showToast(R.string.no_internet)
            }

        }
    }

    // Disables resending for a minute while the remaining time is shown
    private fun startCountdown() {
        // The value falls linearly from 0.6 to 0 across 60,000 ms, so after 30 s it is 0.3, shown
        // as "0.30".
        val animator = ValueAnimator.ofFloat(0.6f, 0f).apply {
            duration = 60000
            interpolator = LinearInterpolator()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            // Resending is re-enabled once the minute is up; a cancel leaves the button disabled.
            override fun onAnimationEnd(animation: Animator) {
                time.hide()
                resendSms.isEnabled = true
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {
                resendSms.isEnabled = false
                time.show()
            }
        })
        animator.addUpdateListener {
            time.text = String.format("%02.02f", it.animatedValue)
        }
        animator.start()
    }

    override fun setViewId(): Int {
        // A null or unknown source picks fragment_enter_otp, because equals on a null String?
        // returns false. Only "sign_in" and "forgot_sign_in" get the sign-in layout.
        return if (!arguments?.getString("source").equals("sign_in") && !arguments?.getString("source")
                .equals("forgot_sign_in")
        ) {
            R.layout.fragment_enter_otp
        } else {
            R.layout.fragment_enter_otp_signin
        }
    }

    /**
     * Order matters: views are bound first, and source is set before updateNumberVisibility and
     * setupUI read it.
     */
    override fun onFragmentViewInflated() {
        initViews()
        applyBackground()
        setSourceAndTitle()
        updateNumberVisibility()
        setupUI()
    }

    private fun applyBackground() {
        // If loading the drawable throws, a solid color is used instead.
        try {
            rootLayout?.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_login_bg
            )
        } catch (e: Exception) {
            rootLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.primary_06
                )
            )
        }
    }

    private fun updateNumberVisibility() {
        // For "forgot_sign_in" the number cannot be changed, so the change link is hidden.
        if (source == "forgot_sign_in") {
            changeNumber.hide()
            numberText.text = arguments?.getString("number")
        }
    }

    private fun setSourceAndTitle() {
        // A missing source becomes an empty string, which then follows the plain verification path
        // everywhere.
        source = requireArguments().getString("source") ?: ""
        (requireActivity() as FragmentContainerActivity).setTitle(resources.getString(R.string.enter_otp))
    }


    override fun setupComponents() {
    }

    override fun onStart() {
        super.onStart()
        // Subscribe methods below receive events only while registered, between onStart and
        // onStop.
        registerToBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterFromBus(this)
    }


    private fun requestOtp() {
        // "forgot_sign_in" gets its code through sendOtp; every other source uses resendOtp.
        if (source == "forgot_sign_in") viewModel.sendOtp(arguments?.getLong("phone_id"))
        else viewModel.resendOtp(arguments?.getLong("phone_id"))
    }

    override fun onResume() {
        super.onResume()
        // SMS listening restarts on each resume. A failure to start is only printed, and typing
        // the code still works.
        startSmsRetriever()


    }

    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireContext())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
        }
        task.addOnFailureListener {
            it.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun parseOTP(event: BusEvent) {
        // The filled text passes through the TextWatcher, so a four-character code read from SMS
        // triggers verification without a tap.
        if (event.message == "read_otp") {
            etOtp.setText(event.`object` as String)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun verifyEvents(event: app.login.otp.BusEvent) {
        when (event.message) {
            "otp_validation_success" -> {
                // For sign-in sources the response goes to the view model, whose success LiveData
                // leads to the splash. If the payload is not a SignInOtpResponse, nothing follows,
                // though login_success is still logged. Other sources only needed the number
                // confirmed, so the activity closes.
                if (source == "sign_in" || source == "forgot_sign_in") {
                    (event.`object` as? SignInOtpResponse)?.let {
                        viewModel.onReceiveLoginSignUpResponse(it)
                    }
                } else {
                    ToastUtils.showToast(R.string.number_verified_successfully)
                    progressBar.hide()
                    activity?.finish()
                }

                Analytics.logEvent(
                    "login_success",
                    EventParams().putString("Source", "Phone_number"),
                    Analytics.Provider.FIREBASE
                )
            }

            "otp_validation_failure" -> {
                // The payload is cast to the error message string. The typed code stays in the
                // field, so the user must edit it to reach length 4 again.
                progressBar.hide()
                ToastUtils.showErrorToast(event.`object` as String)
                Analytics.logEvent(
                    "login_failed", EventParams().putString("Source", "Phone_number"),
                    Analytics.Provider.FIREBASE
                )
            }
        }
    }

    companion object {
        fun newInstance(
            phoneNumber: String,
            phoneId: Long,
            source: String
        ): EnterOtpFragment {
            // These keys are the ones the other methods read back from arguments.
            val args = Bundle().apply {
                putString("number", phoneNumber)
                putLong("phone_id", phoneId)
                putString("source", source)
            }
            return EnterOtpFragment().apply {
                arguments = args
            }
        }
    }

    private fun observeErrors() {
        // Observers use the fragment as their lifecycle owner and are added in onCreate, so they
        // follow the fragment's lifetime rather than the view's.
        viewModel.errorMessage.observe(this) { errorMessage ->
            ToastUtils.showErrorToast(errorMessage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeErrors()
        observeLoading()
        observeLoginState()
    }

    private fun observeLoading() {
        viewModel.loading.observe(this) { loading ->
            progressBar.setVisible(loading)
        }
    }

    private fun observeLoginState() {
        viewModel.success.observe(this) { success ->
            if (success) {
                // After success the splash opens unless this screen is already closing.
                if (!requireActivity().isFinishing) {
                    activityNavigator.openSplash(requireActivity())
                    requireActivity().finish()
                }
            }
        }
    }

}
