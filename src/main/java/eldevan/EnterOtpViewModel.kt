/*
 * View model for the OTP screen. It forwards OTP requests for a country code to the login service.
 * When the sign-in response arrives, it records whether it is a sign-up, then runs the base
 * consent flow and collects it with EnterOtpCollector. That flag picks the region step and
 * triggers the signup analytics event.
 */
package eldevan

import androidx.lifecycle.viewModelScope
import app.analytics2.SignupAnalytics
import app.ui.tint.getAppString
import com.ixlevio.R
import com.ixlevio.user.login.model.SignInOtpResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EnterOtpViewModel : BaseLoginViewModel() {

    /**
     * Set from each response before requestConsentAgreement, so storeUserData, onLoginIdChanged
     * and routing all read the new value.
     */
    private var signUp = false

    fun resendOtp(countryCode: Long?) {
        loginHttpApiService.sendOtp(countryCode)
    }

    fun verifyOtp(countryCode: Long?, otp: String) {
        loginHttpApiService.verifyOtp(countryCode, otp)
    }

    fun sendOtp(countryCode: Long?) {
        loginHttpApiService.resendOtp(countryCode)
    }

    fun onReceiveLoginSignUpResponse(response: SignInOtpResponse) {
        // Stored even when user data is missing and the method returns early.
        signUp = response.isSignUp
        val userData = response.userDataResponse
        if (userData == null) {
            showError(getAppString(R.string.some_err_occ))
            return
        }
        // The collector calls handleConsentResponse on the main thread, where its LiveData is set.
        viewModelScope.launch(Dispatchers.Main) {
            requestConsentAgreement(userData).collect(EnterOtpCollector(this@EnterOtpViewModel))
        }
    }

    override fun onLoginIdChanged(loginId: String) {
        if (signUp) {
            SignupAnalytics.sendSignupSuccess()
        }
    }

    override val requiresSignUp: Boolean
            get() = signUp
}
