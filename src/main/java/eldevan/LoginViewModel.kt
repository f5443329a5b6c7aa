/*
 * Handles username and password login. Blank input shows an error; otherwise loading is set and
 * the credentials go to the login service. User data passed to onReceiveUserDataAfterLogin then
 * runs the base consent flow, collected by LoginCollector. Sign-up is never required here, so
 * routing always skips the region step.
 */
package eldevan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.tint.getAppString
import com.ixlevio.R
import com.ixlevio.user.data.model.UserDataResponse
import com.ixlevio.user.login.model.Credentials
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel : BaseLoginViewModel() {

    override val requiresSignUp: Boolean
        get() = false

    override fun onLoginIdChanged(loginId: String) {
        // unused
    }

    fun loginWithCredentials(username: String?, password: String?) {
        // Null, empty and whitespace-only values all fail, e.g. a password of three spaces shows
        // the fill-fields message.
        if (username.isNullOrBlank() || password.isNullOrBlank()) {
            showError(getAppString(R.string.fill_empty_fields))
            return
        }
        (loading as MutableLiveData<Boolean>).value = true
        loginHttpApiService.login(Credentials(username, password))
    }

    fun onReceiveUserDataAfterLogin(response: UserDataResponse?) {
        if (response == null) {
            showError(getAppString(R.string.some_err_occ))
            return
        }
        // Consent results are handled by LoginCollector on the main thread, where its LiveData is set.
        viewModelScope.launch(Dispatchers.Main) {
            requestConsentAgreement(response).collect(LoginCollector(this@LoginViewModel))
        }
    }
}
