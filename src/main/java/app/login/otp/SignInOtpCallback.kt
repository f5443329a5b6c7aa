/*
 * Reports the OTP check on the bus: otp_validation_success carries the response body and
 * otp_validation_failure carries the throwable's message.
 */
package app.login.otp

import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.user.login.model.SignInOtpResponse
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class SignInOtpCallback : RetryingCallback<SignInOtpResponse>() {

    override fun handleFailure(call: Call<SignInOtpResponse>, t: Throwable) {
        // No fallback is applied here, so the payload is null when the throwable has no message.
        EventBus.getDefault().post(BusEvent("otp_validation_failure", t.message))
    }

    override fun handleSuccess(
        call: Call<SignInOtpResponse>,
        response: Response<SignInOtpResponse>
    ) {
        EventBus.getDefault().post(BusEvent("otp_validation_success", response.body()))
    }

}
