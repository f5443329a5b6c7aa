/*
 * A screen where the user types a new password twice and saves it for the user id passed in its
 * arguments. onViewCreated binds the click handlers and, when the "source" argument is "profile",
 * sets the toolbar title and hides the back arrow and heading. On save, matching passwords start
 * the view model call, and each emitted Resource goes to handleResetResponse. That method shows a
 * dialog and stores the returned user id, or shows the error as a toast. newInstance stores the
 * "source" and "USER_ID" arguments that the screen reads.
 */
package com.ixlevio.user.resetPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.auth.dialog.LogoutDialog
import app.binding.ResetPasswordBinding2
import app.di2.AppComponent
import app.helpers.EmailValidator
import app.helpers.ToastUtils
import app.ui.tint.hide
import app.ui.tint.show
import extensions.togglePasswordVisibility
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.common.base.BaseToolbarActivity
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import resetpassword.ResetPasswordWithIdViewModel
import dagger.Lazy
import storage.prefs.PreferenceStore
import viewmodel.Resource
import javax.inject.Inject

class ResetPasswordFragment : BaseFragment() {

    private lateinit var binding: ResetPasswordBinding2

    init {
        // Injection runs at construction, so sharedPref is set long before handleResetResponse
        // reads it.
        AppComponent.getInstance().getComponent().inject(this)
    }

    @Inject
    lateinit var sharedPref: Lazy<PreferenceStore>

    private val viewModel: ResetPasswordWithIdViewModel by viewModels()

    override fun setViewId(): Int = 0

    private fun onBackArrowClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onCloseClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun bindClickListeners() {
        binding.imgShowPass.setOnClickListener { togglePasswordVisibility(it) }
        binding.imgShowConfirmPass.setOnClickListener { toggleConfirmPasswordVisibility(it) }
        binding.buttonSave.setOnClickListener { onSubmitClicked(it) }
        binding.backArrowIv.setOnClickListener { onBackArrowClicked(it) }
        binding.buttonCancel.setOnClickListener { onCloseClicked(it) }
    }


    private fun togglePasswordVisibility(view: View) {
        togglePasswordVisibility(binding.password, binding.imgShowPass)
    }

    private fun toggleConfirmPasswordVisibility(view: View) {
        togglePasswordVisibility(binding.confirmPassword, binding.imgShowConfirmPass)
    }

    private fun onSubmitClicked(view: View) {
        val new = binding.password.text.toString()
        val retype = binding.confirmPassword.text.toString()
        // On a mismatch nothing else happens here: no progress is shown and the save button stays
        // enabled.
        if (!EmailValidator.passwordsMatch(new, retype))
            return
        // The save button stays disabled until handleResetResponse re-enables it on the next
        // emission.
        binding.progressBar.show()
        binding.buttonSave.isEnabled = false
        // The screen requires a user id; a missing one fails here
        val userID = arguments?.getString("USER_ID")?.toInt() as Int
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // handleResetResponse never touches a dead binding.
        viewModel.resetPasswordWithId(userID, binding.password.text.toString()).observe(viewLifecycleOwner) {
            handleResetResponse(it)
        }

    }

    private fun handleResetResponse(
        resource: Resource<ResetPasswordResponse>
    ) {

        // Every emission hides the progress bar and re-enables save, whether it carries data or an
        // error.
        binding.progressBar.hide()
        binding.buttonSave.isEnabled = true
        val response = resource.data
        // Non-null data is treated as success; an absent "source" argument is passed to the dialog
        // as an empty string.
        response?.run {
            val source = requireArguments().getString("source") ?: ""
            val successDialogFragment = LogoutDialog.newInstance(source)
            successDialogFragment.show(
                childFragmentManager,
                "success_change_password_dialog_tag"
            )
            // A missing data or userID stores 0; for example, a userID of "42" stores 42 under
            // "user_id".
            val userId = this.data?.userID?.toInt() ?: 0
            sharedPref.get().putInt("user_id", userId)
        } ?: run {
            // If both data and error are null, the user sees nothing beyond the hidden progress
            // bar.
            resource.error?.let {
                ToastUtils.showError(it.message)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding must exist before onViewCreated, because bindClickListeners reads it there.
        binding = ResetPasswordBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupComponents() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        setupComponents()
        // Only the exact value "profile" changes the layout; if the host is not a
        // BaseToolbarActivity, the title step is skipped.
        if (arguments?.getString("source") == "profile") {
            (requireActivity() as? BaseToolbarActivity)?.setToolbarTitle(getString(R.string.reset_password))
            binding.backArrowIv.hide()
            binding.resetPwdHeading.hide()
        }
    }

    override fun getScreenName(): String = "Reset Password"

    companion object {
        /**
         * Both values may be null; a null userID is stored as is and only surfaces when save is
         * pressed.
         */
        fun newInstance(source: String?, userID: String?): ResetPasswordFragment {
            val fragment = ResetPasswordFragment()
            val bundle = Bundle()
            bundle.putString("source", source)
            bundle.putString("USER_ID", userID)
            fragment.arguments = bundle
            return fragment
        }
    }
}
