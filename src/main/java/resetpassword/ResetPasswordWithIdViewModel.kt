/*
 * Sends a new password for the account identified by uniqueId to the repository and returns its
 * LiveData, so the caller observes the Resource state of that reset.
 */
package resetpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.di2.AppComponent
import app.user.password.ResetPasswordRepository
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import viewmodel.Resource
import javax.inject.Inject

class ResetPasswordWithIdViewModel : ViewModel() {

    @Inject
    lateinit var resetPasswordRepository: ResetPasswordRepository

    init {
        AppComponent.getInstance().networkService.injectResetPasswordWithIdViewModel(this)
    }

    fun resetPasswordWithId(
        uniqueId: Int, password: String
    ): LiveData<Resource<ResetPasswordResponse>> {
        return resetPasswordRepository.resetPassword(uniqueId, password)
    }

}
