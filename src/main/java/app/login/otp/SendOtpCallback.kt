package app.login.otp

import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.user.data.model.AddNumberResponse
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * Reports the first OTP request; subscribers tell it apart from a resend only by the message
 * string.
 */
class SendOtpCallback : RetryingCallback<AddNumberResponse>() {

    /**
     * Falls back to the throwable's description if it has no message, keeping the payload non-null.
     */
    override fun handleFailure(call: Call<AddNumberResponse>, t: Throwable) {
        EventBus.getDefault()
            .post(BusEvent("otp_request_sent_failure", t.message ?: t.toString()))
    }

    override fun handleSuccess(
        call: Call<AddNumberResponse>,
        response: Response<AddNumberResponse>
    ) {
        EventBus.getDefault()
            .post(BusEvent("otp_request_sent_success", response.body()))
    }

}
