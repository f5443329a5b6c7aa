/*
 * Handles login through the Truecaller SDK. buildTrueCallerScope configures the SDK sheet, and
 * trueCallback receives the shared profile. It checks the phone number with libphonenumber and, if
 * valid, sends the national number and profile to the login service. The resulting user data and
 * sign-up flag come back through onReceiveLoginSignUpResponse, which runs the base consent flow
 * collected by SubLoginCollector. The flag picks the region step and the signup analytics event.
 */
package eldevan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.SignupAnalytics
import app.di2.AppComponent
import app.helpers.ColorHelper
import app.ui.tint.getAppString
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.user.data.model.UserDataResponse
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TruecallerSdkScope
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubLoginViewModel : BaseLoginViewModel() {

    /**
     * Assigned before requestConsentAgreement so storeUserData, onLoginIdChanged and
     * routeAfterLogin read the current value.
     */
    private var signUp = false

    /**
     * Runs after the base class init, which has already injected once, so the fields are assigned
     * a second time.
     */
    init {
        AppComponent.getInstance().getInjector().inject(this)
    }

    /**
     * Built on first use, which only happens when trueCallback parses a shared profile.
     */
    private val phoneNumberUtil : PhoneNumberUtil by lazy {
        PhoneNumberUtil.createInstance(LocoApplication.getInstance())
    }

    override fun onLoginIdChanged(loginId: String) {
        if (signUp) {
            SignupAnalytics.sendSignupSuccess()
        }
    }

    /**
     * Builds the TruecallerSdkScope with the button, text, footer and consent options of the login sheet.
     */
    @Suppress("DEPRECATION")
    fun buildTrueCallerScope(builder: TruecallerSdkScope.Builder, privacyPolicyUrl : String, termOfServiceUrl: String) : TruecallerSdkScope {
        // The builder comes from the caller; the URLs passed in go to the privacy and terms links,
        // and the numeric options are passed to the SDK as given.
        return builder.consentMode(TruecallerSdkScope.CONSENT_MODE_BOTTOMSHEET)
                .buttonColor(ColorHelper.getPrimaryColor())
                .buttonTextColor(ColorHelper.getColor(R.color.white))
                .loginTextPrefix(1)
                .loginTextSuffix(3)
                .ctaTextPrefix(0)
                .buttonShapeOptions(TruecallerSdkScope.BUTTON_SHAPE_ROUNDED)
                .privacyPolicyUrl(privacyPolicyUrl)
                .termsOfServiceUrl(termOfServiceUrl)
                .footerType(256)
                .consentTitleOption(0)
                .sdkOptions(TruecallerSdkScope.SDK_OPTION_WITHOUT_OTP)
                .build()
    }

    fun onReceiveLoginSignUpResponse(userData: UserDataResponse?, signUp: Boolean) {
        // Stored before the null check, so it is updated even when the response carries no user
        // data.
        this.signUp = signUp
        if (userData == null) {
            showError(getAppString(R.string.some_err_occ))
            return
        }
        // Consent results are handled by SubLoginCollector on the main thread, where its LiveData is set.
        viewModelScope.launch(Dispatchers.Main) {
            requestConsentAgreement(userData).collect(SubLoginCollector(this@SubLoginViewModel))
        }
    }

    override val requiresSignUp: Boolean
        get() = signUp

    val trueCallback = object : ITrueCallback {
        override fun onSuccessProfileShared(profile: TrueProfile) {
            try {
                // The profile's country code is used as the default region, so a number without an
                // international prefix is read as belonging to that region; unparsable input
                // throws NumberParseException.
                val phoneNumber = phoneNumberUtil.parse(profile.phoneNumber, profile.countryCode)
                // A number that parses but is not valid shows the generic error without starting a
                // login.
                if (phoneNumberUtil.isValidNumber(phoneNumber)) {
                    (loading as MutableLiveData<Boolean>).value = true
                    // Only the national number is sent, e.g. a number parsed with country code 1
                    // and national number 2025550123 sends "2025550123".
                    loginHttpApiService
                            .loginWithTrueCaller(phoneNumber.nationalNumber.toString(), profile)
                } else {
                    (errorMessage as MutableLiveData<String>).value = getAppString(R.string.some_err_occ)
                }
            } catch (e: NumberParseException) {
                (errorMessage as MutableLiveData<String>).value = getAppString(R.string.some_err_occ)
            } catch (e: Error) {
                (errorMessage as MutableLiveData<String>).value = getAppString(R.string.some_err_occ)
            }
        }

        override fun onFailureProfileShared(error: TrueError) {

        }

        override fun onVerificationRequired(trueError: TrueError?) {

        }
    }
}
