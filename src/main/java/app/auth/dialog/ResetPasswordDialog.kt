/*
 * Confirms logging the stored user out of an account. Its dependencies come from the app component
 * when the dialog is built, and the view comes from a DialogLogoutBinding inflated in onCreate.
 * Continue reads the saved user id and, only if it is non-zero, calls logoutAccount. It observes
 * the result with the dialog as lifecycle owner, saves the new token and closes the dialog. Cancel
 * only closes it, and the dialog can't be dismissed any other way.
 */
package app.auth.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogLogoutBinding
import app.helpers.UserUtil
import app.di2.AppComponent
import app.user.password.ResetPasswordRepository
import dagger.Lazy
import javax.inject.Inject
import storage.prefs.PreferenceStore
import ui.dialog.BaseFilterDialog

class ResetPasswordDialog: BaseFilterDialog() {
    lateinit var binding: DialogLogoutBinding

    @Inject
    lateinit var resetPasswordRepository: ResetPasswordRepository

    /**
     * PreferenceStore is wrapped in dagger Lazy, so it is resolved on the first get() in the
     * Continue handler.
     */
    @Inject
    lateinit var sharedPref: Lazy<PreferenceStore>

    // Dependencies are injected as soon as the dialog is constructed.
    init {
        // Because injection runs in init, both fields are set before any lifecycle callback. The
        // app component must already exist when the dialog is constructed.
        AppComponent.getInstance().getComponent().inject(this)
    }

    override fun getLayoutResId(): Int = 0

    override fun createContentView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DialogLogoutBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindClickListeners()
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    private fun bindClickListeners() {
        binding.buttonContinue.setOnClickListener {
            // A stored 0 is turned into null, and so is a missing key, which reads as the default
            // 0. In that case no request is sent and the click does nothing. A stored 42 leads to
            // logoutAccount(42).
            val id = sharedPref.get().getInt("user_id", 0).takeIf { it != 0 }
            id?.let { userId ->
                resetPasswordRepository.logoutAccount(userId).observe(this) { response ->
                    response.data?.let { result ->
                        UserUtil.setAuthToken(result.data?.token)
                        // The dialog closes only when the response carries data. A response whose
                        // data is null leaves it open, and Continue can be tapped again.
                        requireDialog().cancel()
                    }
                }
            }
        }
        binding.buttonCancel.setOnClickListener {
            requireDialog().cancel()
        }
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isCancellable(): Boolean {
        return false
    }

    companion object
}
