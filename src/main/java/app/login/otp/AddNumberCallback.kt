package app.login.otp

import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.user.data.model.AddNumberResponse
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * Reports the result of adding a phone number as number_added_success or number_added_failure.
 */
class AddNumberCallback : RetryingCallback<AddNumberResponse>() {

    /**
     * Throws if the throwable has no message, since the payload is forced non-null.
     */
    override fun handleFailure(call: Call<AddNumberResponse>, t: Throwable) {
        EventBus.getDefault()
            .post(BusEvent("number_added_failure", t.message!!))
    }

    override fun handleSuccess(
        call: Call<AddNumberResponse>,
        response: Response<AddNumberResponse>
    ) {
        EventBus.getDefault()
            .post(BusEvent("number_added_success", response.body()))
    }
}
