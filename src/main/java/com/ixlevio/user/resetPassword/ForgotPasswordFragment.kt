/*
 * Lets a user ask for a password reset by either email or phone number, then opens the reset
 * screen with the server's answer. The isEmailMode flag decides which input is visible and which
 * values onContinueClicked sends. Setup in onViewCreated must run before any click, because the
 * listeners and the phone controller depend on the inflated binding. Each request result is
 * observed on the view lifecycle and handled in onResetPasswordResult, which either navigates or
 * shows a toast.
 */
package com.ixlevio.user.resetPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.binding.FragmentForgotPasswordBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpers.ToastUtils
import app.ui.tint.hide
import extensions.setVisible
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.common.base.BaseToolbarActivity
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import resetpassword.ResetPasswordViewModel
import viewmodel.Resource
import javax.inject.Inject

class ForgotPasswordFragment : BaseFragment() {

    private lateinit var binding: FragmentForgotPasswordBinding

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    private val viewModel: ResetPasswordViewModel by viewModels()
    /**
     * Starts false, so the phone input shows first; only onToggleModeClicked flips it.
     */
    private var isEmailMode = false
    /**
     * Stays null until setupPhoneController runs. Because updateInputVisibility is called before
     * that, its clear() call does nothing on first display.
     */
    private var phoneNumberController: PhoneNumberController? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    init {
        // Injecting at construction means activityNavigator is set before any lifecycle callback
        // uses it.
        AppComponent.getInstance().getComponent().inject(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateInputVisibility()
        setClickListeners()
        setupPhoneController()

        // A "profile" source, as passed to newInstance, moves the title into the host toolbar if
        // the host is a BaseToolbarActivity. It also hides this screen's own back arrow and
        // heading.
        if (arguments?.getString("source") == "profile") {
            (requireActivity() as? BaseToolbarActivity)?.setToolbarTitle(getString(R.string.title_forgot_password))
            binding.backArrowIv.hide()
            binding.forgotPwdHeading.hide()
        }
    }

    fun setClickListeners() {
        binding.buttonContinue.setOnClickListener { onContinueClicked(it) }
        binding.proceedWithOther.setOnClickListener { onToggleModeClicked(it) }
        binding.backArrowIv.setOnClickListener { onBackClicked(it) }

    }

    private fun onContinueClicked(view: View) {
        val emailId: String?
        val countryCode: String?
        val phoneNo: String?

        if (isEmailMode) {
            emailId = binding.etEmail.text.toString()
            countryCode = null
            phoneNo = null
        } else {
            // The phone values are read from the returned triple only when its first element is
            // true. If phone validation fails or the controller is null, all three values stay
            // null and validateInputs decides what that means.
            val isPhoneValid = phoneNumberController?.validate(false)
            val phoneNumber = if (isPhoneValid?.first == true) isPhoneValid.second else null
            emailId = null
            countryCode = phoneNumber?.country_code
            phoneNo = if (isPhoneValid?.first == true) isPhoneValid.third else null
        }

        if (viewModel.validateInputs(emailId, countryCode, phoneNo, isEmailMode)) {
            // The button stays disabled and the spinner visible until onResetPasswordResult runs,
            // which undoes both on every emission.
            binding.buttonContinue.isEnabled = false
            binding.progressBar.show()

            viewModel.requestPasswordReset(emailId, countryCode, phoneNo)?.observe(viewLifecycleOwner) {
                onResetPasswordResult(it, emailId, phoneNo, countryCode)
            }
        }
    }

    private fun onResetPasswordResult(
        resource: Resource<ResetPasswordResponse>,
        emailId: String?,
        phoneNo: String?,
        countryCode: String?
    ) {
        binding.buttonContinue.isEnabled = true
        binding.progressBar.hide()
        // Data takes precedence over error, and error is shown only when data is null. The bundle
        // forwards the entered inputs along with the response's user ID and phone, so the next
        // screen gets both.
        resource.data?.let {
            activityNavigator.openResetPassword(
                requireActivity(),
                "verify_phone",
                bundleOf(
                    "source" to arguments?.getString("source"),
                    "USER_ID" to it.data?.userID,
                    "PHONE" to it.data?.phoneNumber,
                    "email_id" to emailId,
                    "phone_no" to phoneNo,
                    "country_code" to countryCode
                )
            )
        } ?: resource.error?.let {
            // A null error message falls back to the generic string.
            ToastUtils.showToast(it.message ?: getString(R.string.something_went_wrong))
        }
    }

    private fun onToggleModeClicked(view: View) {
        // Switching modes also wipes the input of the mode being left, through
        // updateInputVisibility.
        isEmailMode = !isEmailMode
        updateInputVisibility()
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun setupPhoneController() {
        phoneNumberController = PhoneNumberController(
            fragmentManager = childFragmentManager,
            phoneNumber = null,
            region = null,
            hintRes = R.string.enter_phone_number,
            phoneNumberBinding = binding.phoneLayout
        ).also {
            // Tied to the view lifecycle, so the controller follows the states of the view it
            // binds to.
            viewLifecycleOwner.lifecycle.addObserver(it)
        }
    }

    /**
     * Only one input is visible at a time, and the toggle label names the other mode. Entering
     * email mode clears the phone controller, and entering phone mode clears the email text.
     */
    private fun updateInputVisibility() {
        binding.phoneLayout.containerLayout.setVisible(!isEmailMode)
        binding.inputLayout.setVisible(isEmailMode)
        binding.proceedWithOther.text = if (isEmailMode) {
            phoneNumberController?.clear()
            getString(R.string.continue_phone)
        } else {
            binding.etEmail.setText(null)
            getString(R.string.continue_email)
        }
    }

    companion object {
        /**
         * The source stored here is read in onViewCreated and passed on again when the reset
         * screen opens.
         */
        fun newInstance(source: String?) =
            ForgotPasswordFragment().apply {
                arguments = bundleOf("source" to source)
            }
    }

    override fun onFragmentViewInflated() {
    }

    override fun setViewId(): Int = 0

    override fun setupComponents() {
    }

    override fun getScreenName(): String {
        return "Forgot Password"
    }
}
