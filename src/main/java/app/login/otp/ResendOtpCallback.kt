package app.login.otp

import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.user.data.model.AddNumberResponse
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * Same request as SendOtpCallback but posts re_sent messages so a resend screen reacts separately.
 */
class ResendOtpCallback : RetryingCallback<AddNumberResponse>() {

    /**
     * Falls back to the throwable's description if it has no message, since the payload is non-null.
     */
    override fun handleFailure(call: Call<AddNumberResponse>, t: Throwable) {
        EventBus.getDefault()
            .post(BusEvent("otp_request_re_sent_failure", t.message ?: t.toString()))
    }

    override fun handleSuccess(
        call: Call<AddNumberResponse>,
        response: Response<AddNumberResponse>
    ) {
        EventBus.getDefault()
            .post(BusEvent("otp_request_re_sent_success", response.body()))
    }
}
