/*
 * Drives the one-time-code step of a password reset: it shows a code field, a resend countdown and
 * a verify button, and moves to the reset-password screen once the code is accepted. newInstance
 * stores the caller's values as arguments, and the later handlers read them back by key. On view
 * creation the fragment wires its listeners, asks SmsOtpViewModel to start the countdown and the
 * SMS retriever, and adjusts the header for the profile source. A code reaches the field by typing
 * or through a "read_otp" bus event, and four characters trigger verification. Resends restart the
 * countdown, and after two of them the resend link is disabled.
 */
package com.ixlevio.user.resetPassword

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.common.base.BaseToolbarActivity
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import resetpassword.SmsOtpViewModel
import app.binding.VerifyAccountBinding
import app.helpers.ToastUtils
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.network.BusEvent
import app.ui.tint.hide
import app.ui.tint.show
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import viewmodel.Resource
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VerifyOtpFragment : BaseFragment() {

    companion object {
        /**
         * "PHONE" is used only for the display text, while "email_id", "country_code" and
         * "phone_no" are sent with the resend request.
         */
        fun newInstance(source: String?, userId: String?, phone: String?, emailId: String?, phoneNo: String?, countryCode: String?) = VerifyOtpFragment().apply {
            arguments = Bundle().apply {
                putString("source", source)
                putString("USER_ID", userId)
                putString("PHONE", phone)
                putString("email_id", emailId)
                putString("phone_no", phoneNo)
                putString("country_code", countryCode)
            }
        }
    }

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * Injection runs at construction, so activityNavigator is set before onVerifyResult can use
     * it.
     */
    init {
        AppComponent.getInstance().getInjector().inject(this)
    }

    private val viewModel: SmsOtpViewModel by viewModels()

    private lateinit var binding: VerifyAccountBinding
    /**
     * Counts resend taps, including failed ones. After two taps the link is greyed out and loses
     * its listener, either when the next countdown ends or straight away if that resend fails.
     */
    private var resendCount = 0

    override fun setViewId(): Int {

        return 0
    }

    override fun getScreenName(): String {
        return "Verify Password"
    }

    override fun onFragmentViewInflated() {
    }

    /**
     * This function inflates the view on fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VerifyAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupComponents() {
    }

    /**
     * The event is delivered only between onStart and onStop, on the main thread. Setting the text
     * fires the TextWatcher, so a four-character code submits itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun parseOTP(event: BusEvent) {
        if (event.message == "read_otp")
            binding.otpEntry.setText(event.`object` as String)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        // Starting the countdown here hides the resend link until the first countdown ends.
        startResendTimer()
        startSmsRetriever()
        //Title & heading
        if (arguments?.getString("source") == "profile") {
            (requireActivity() as? BaseToolbarActivity)?.setToolbarTitle(getString(R.string.verify_account))
            // For the profile source the activity toolbar carries the title, so the fragment's own
            // back arrow and heading are hidden.
            binding.backArrow.hide()
            binding.verifyAccHeading.hide()
        }
        arguments?.getString("PHONE")?.let {
            binding.identityText.text = String.format(getString(R.string.enter_otp_to), it)
        }
    }

    /**
     * This function set listeners to the views.
     */
    fun setupClickListeners() {
        binding.verifyButton.setOnClickListener {
            onVerifyClicked(it)
        }
        binding.resendText.setOnClickListener {
            onResendClicked(it)
        }
        binding.backArrow.setOnClickListener {
            onBackClicked(it)
        }
        binding.otpEntry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Submits only at exactly four characters; shorter or longer input waits for the
                // user.
                if (s != null && s.length == 4) {
                    verifyOtp()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun startResendTimer() {
        // The view model runs the countdown animator: this listener swaps the timer and the resend
        // link at start and end, and the lambda redraws the timer on every tick.
        viewModel.startCountdown(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // The animation can end after the view is gone, so the binding is touched only
                // when isSafe() holds.
                if (!isSafe()) return
                binding.otpTimer.hide()
                binding.resendText.show()
                // Example: with resendCount at 2 after the second resend, this countdown's end
                // leaves the link visible but inert.
                if (resendCount >= 2) {
                    binding.resendText.setTextColor(ContextCompat.getColor(requireContext(), R.color.smalltext_lightgrey_54))
                    binding.resendText.setOnClickListener(null)
                }

            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
                binding.resendText.hide()
                binding.otpTimer.show()
            }

        }, { updateTimerText(it) })
    }

    /**
     * This function updates the [otpTimer] text from the animator's current value.
     * @param valueAnimator is the running timer animator.
     */
    private fun updateTimerText(valueAnimator: ValueAnimator) {
        if (isSafe()) {
            // The animator's current value is inserted into the request_in string.
            val timerText = String.format(requireContext().getString(R.string.request_in), valueAnimator.animatedValue)
            binding.otpTimer.setText(timerText)
        }
    }

    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireContext())
        // Called again after each successful resend, so a newly sent SMS can be retrieved.
        viewModel.startSmsRetriever(client)
    }

    private fun verifyOtp() {
        // USER_ID is stored as a String and parsed to Int for the request.
        val uid = arguments?.getString("USER_ID")?.toInt() as Int
        // The button stays disabled and the progress bar visible until onVerifyResult runs. Each
        // call observes a new LiveData that is tied to the view lifecycle.
        binding.verifyButton.isEnabled = false
        binding.progressBar.show()
        val verifyOtpResults = viewModel.verifyOtp(uid, binding.otpEntry.text.toString())
        verifyOtpResults.observe(
            viewLifecycleOwner,
            Observer { resource ->
                onVerifyResult(resource)
            })
    }


    private fun onVerifyResult(resource: Resource<ResetPasswordResponse>) {
        binding.verifyButton.isEnabled = true
        binding.progressBar.hide()
        // Success is judged only by the presence of data. Only source and USER_ID are passed on to
        // the reset-password screen.
        if (resource.data != null) {
            val bundle = Bundle()
            bundle.putString("source", arguments?.getString("source"))
            bundle.putString("USER_ID", arguments?.getString("USER_ID"))
            activityNavigator.openResetPassword(
                requireActivity(),
                "reset_password",
                bundle
            )

        } else {
            // If both data and error are null, nothing is shown.
            resource.error?.let {
                ToastUtils.showError(it.message)
            }
        }
    }

    /**
     * This function is triggered when verify button is clicked
     */
    private fun onVerifyClicked(view: View) {
        // Applies the same four-character rule as the TextWatcher, so a tap on a shorter code does
        // nothing.
        if (binding.otpEntry.text != null && binding.otpEntry.text!!.length == 4) {
            verifyOtp()
        }
    }

    /**
     * This function is triggered when resend OTP button is clicked
     */
    private fun onResendClicked(view: View) {
        // The count is raised before the request is made.
        resendCount++
        binding.progressBar.show()
        val resendOtpResults = viewModel.requestPasswordReset(
            arguments?.getString("email_id"), arguments?.getString("country_code"), arguments?.getString("phone_no")
        )
        // The safe call skips observing when the view model returns no LiveData.
        resendOtpResults?.observe(
            viewLifecycleOwner,
            Observer { resource ->
                onSendOtpResult(resource)
            })
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onSendOtpResult(resource: Resource<ResetPasswordResponse>) {
        binding.progressBar.hide()
        if (resource.data != null) {
            // A successful send restarts the countdown, which hides the resend link again.
            startResendTimer()
            startSmsRetriever()
        } else {
            resource.error?.let {
                ToastUtils.showError(it.message)
            }
            // On failure no new countdown will end, so the two-resend limit is applied here
            // instead.
            if (resendCount >= 2) {
                binding.resendText.setTextColor(ContextCompat.getColor(requireContext(), R.color.smalltext_lightgrey_54))
                binding.resendText.setOnClickListener(null)
            }
        }
    }

    /**
     * Registers this fragment with the event bus.
     */
    override fun onStart() {
        super.onStart()
        // Registering here, with the matching unregister in onStop, limits OTP delivery to when
        // the fragment is started.
        registerToBus(this)
    }

    /**
     * Unregisters this fragment from the event bus.
     */
    override fun onStop() {
        super.onStop()
        unregisterFromBus(this)
    }
}
