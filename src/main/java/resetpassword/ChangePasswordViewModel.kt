/*
 * Screen-side holder for a change-password form: validatePasswords checks the three typed
 * passwords through EmailValidator, and changePassword hands the request to the injected
 * repository and returns LiveData that the caller observes.
 */
package resetpassword

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.helpers.EmailValidator
import app.user.password.ResetPasswordRepository
import com.ixlevio.user.resetPassword.model.ChangePasswordResponse
import viewmodel.Resource

class ChangePasswordViewModel : ViewModel() {


    @Inject
    lateinit var resetPasswordRepository: ResetPasswordRepository

    init {
        // Runs in init so the lateinit repository is set before any method can use it; reading it
        // before injection would throw.
        AppComponent.getInstance().networkService.injectChangePasswordViewModel(this)
    }

    fun changePassword(
        loginId: String,
        password: String,
        currentPass: String
    ): LiveData<Resource<ChangePasswordResponse>> {
        return resetPasswordRepository.changePassword(loginId, password, currentPass)
    }

    fun validatePasswords(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ): Boolean {
        return EmailValidator.validateChangePassword(currentPassword, newPassword, confirmPassword)
    }
}
