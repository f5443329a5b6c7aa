/*
 * Shows a change-password form with show/hide toggles on its three password fields and submits the
 * change through ChangePasswordViewModel. onCreate injects dependencies, onCreateView inflates the
 * binding, and onViewCreated wires the click handlers and may set the toolbar title. On save, the
 * stored username and the validated inputs go to changePassword, whose result is observed with the
 * view lifecycle: data opens a logout dialog, while an error shows a toast. The "source" argument
 * set by newInstance chooses the toolbar title, is forwarded to the reset-password screen and is
 * passed to the logout dialog.
 */
package com.ixlevio.user.resetPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.auth.dialog.LogoutDialog
import app.binding.FragmentChangePasswordBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpers.ToastUtils
import app.prefs.SharedPrefs
import app.ui.tint.hide
import app.ui.tint.show
import extensions.togglePasswordVisibility
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.common.base.BaseToolbarActivity
import com.ixlevio.user.resetPassword.model.ChangePasswordResponse
import resetpassword.ChangePasswordViewModel
import javax.inject.Inject
import viewmodel.Resource

class ChangePasswordFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView, so any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentChangePasswordBinding

    companion object {
        /**
         * A null source is stored as null, so the "profile" check later fails and the toolbar
         * title is left unchanged.
         */
        fun newInstance(source: String?): ChangePasswordFragment {
            val fragment = ChangePasswordFragment()
            val bundle = Bundle().also {
                it.putString("source", source)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Filled by setupComponents during onCreate, before any click handler can run.
     */
    @Inject
    lateinit var activityNavigator: ActivityNavigator
    private val viewModelDelegate: ChangePasswordViewModel by viewModels()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupComponents()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()

        // The title is set only when source is "profile" and the host is a BaseToolbarActivity;
        // any other activity is silently skipped.
        if (arguments?.getString("source") == "profile") {
            when (val activity = requireActivity()) {
                is BaseToolbarActivity -> { activity.setToolbarTitle(getString(R.string.change_password)) }
            }
        }
    }

    override fun setupComponents() {
        AppComponent.getInstance().getComponent().inject(this)
    }

    override fun getScreenName() = "Change Password"

    override fun setViewId() = 0

    private fun setupClickListeners() {
        binding.apply {
            forgotPassword.setOnClickListener { onForgotPasswordClicked(it) }
            showCurrentPassIcon.setOnClickListener { toggleCurrentPasswordVisibility(it) }
            showPasswordIcon.setOnClickListener { toggleNewPasswordVisibility(it) }
            showConfirmPassIcon.setOnClickListener { toggleConfirmPasswordVisibility(it) }
            saveButton.setOnClickListener { onSubmitClicked(it) }
            cancelButton.setOnClickListener { onBackClicked(it) }
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun toggleNewPasswordVisibility(view: View) {
        togglePasswordVisibility(binding.passwordEdit, binding.showPasswordIcon)
    }

    private fun toggleConfirmPasswordVisibility(view: View) {
        togglePasswordVisibility(binding.confirmPasswordEdit, binding.showConfirmPassIcon)
    }

    private fun toggleCurrentPasswordVisibility(view: View) {
        togglePasswordVisibility(binding.currentPasswordEdit, binding.showCurrentPassIcon )

    }

    private fun onForgotPasswordClicked(view: View) {
        // Forwards the whole argument bundle, including "source"; requireArguments throws if the
        // fragment was built without arguments rather than through newInstance.
        activityNavigator.openResetPassword(requireActivity(), "forgot_password",requireArguments())
    }

    private fun onSubmitClicked(view: View) {
        // Submits only when a username is stored and the entered passwords pass validation
        SharedPrefs.getInstance().getString("username","")?.takeIf {
            // A missing username defaults to "" and fails here, and validation is skipped by
            // short-circuit, so the tap does nothing visible from this method.
            it.isNotEmpty() &&
                viewModelDelegate.validatePasswords(
                    binding.currentPasswordEdit.text.toString(),
                    binding.passwordEdit.text.toString(),
                    binding.confirmPasswordEdit.text.toString()
                )
        }?.let {
            // Disabling save while the request is pending blocks duplicate submissions;
            // onChangePasswordResult enables it again.
            binding.saveButton.isEnabled = false
            show(binding.progressBar)
            // The order is username, new password, then current password, which differs from the
            // order used by validatePasswords.
            viewModelDelegate.changePassword(
                it, binding.passwordEdit.text.toString(),
                binding.currentPasswordEdit.text.toString()
            ).observe(viewLifecycleOwner, this::onChangePasswordResult)
        }
    }

    private fun onChangePasswordResult(resource: Resource<ChangePasswordResponse>) {
        // Runs for every emitted Resource, so the button and progress bar reset whatever the
        // outcome.
        binding.saveButton.isEnabled = true
        hide(binding.progressBar)
        // Data takes precedence: when data is non-null the dialog opens even if error is also set,
        // and when both are null nothing is shown.
        resource.data?.let {
            // A missing source becomes an empty string for the dialog.
            val source = requireArguments().getString("source") ?: ""
            LogoutDialog.newInstance(source).show(
                childFragmentManager,
                "success_change_password_dialog_tag"
            )
        } ?: resource.error?.let {
            ToastUtils.showToast(it.message)
        }
    }

}
