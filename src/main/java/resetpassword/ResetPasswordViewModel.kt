/*
 * Supports a forgot-password screen that works either by email or by username plus country code.
 * validateInputs checks only the fields the chosen mode needs, and requestPasswordReset passes all
 * three values to the repository, whose LiveData carries the result.
 */
package resetpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.helpers.EmailValidator
import app.helpers.ToastUtils
import app.user.password.ResetPasswordRepository
import com.ixlevio.R
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import viewmodel.Resource
import javax.inject.Inject

class ResetPasswordViewModel : ViewModel() {

    @Inject
    lateinit var resetPasswordRepository: ResetPasswordRepository

    init {
        AppComponent.getInstance().networkService.injectResetPasswordViewModel(this)
    }

    fun requestPasswordReset(
        username: String?, countryCode: String?, email: String?
    ): LiveData<Resource<ResetPasswordResponse>> {
        return resetPasswordRepository.forgotPassword(username, countryCode, email)
    }

    fun validateInputs(email: String?, username: String?, countryCode: String?, resetViaEmail: Boolean): Boolean {
        return if (resetViaEmail) {
            // isNullOrBlank runs first and smart-casts email to non-null for isValidEmail; an
            // email of "   " fails here, shows the invalid-email toast and returns false.
            if (email.isNullOrBlank() || !EmailValidator.isValidEmail(email)) {
                ToastUtils.postShortToastResource(R.string.invalid_email)
                return false
            } else {
                true
            }
        } else {
            // Username mode needs both fields non-blank, and a failure shows no toast, so the
            // caller must give any feedback.
            if (username.isNullOrBlank() || countryCode.isNullOrBlank()) {
                return false
            } else {
                true
            }
        }
    }

}
