/*
 * Sends the country code and phone number to the login service for validation; sign-up is never
 * required.
 */
package eldevan

class PhoneOtpViewModel : BaseLoginViewModel() {

    override val requiresSignUp: Boolean
        get() = false

    override fun onLoginIdChanged(loginId: String) {
        // ignored
    }

    fun requestOtp(countryCode: String, phoneNumber: String) {
        loginHttpApiService.validateNumber(countryCode, phoneNumber)
    }
}
