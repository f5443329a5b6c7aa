/*
 * Turns the outcome of an add-number request into a bus event. Success posts
 * "number_added_success" with the response body, and failure posts "number_added_failure" with a
 * text description of the error.
 */
package app.login.otp

import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.user.data.model.AddNumberResponse
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class AddNumberCallback : RetryingCallback<AddNumberResponse>() {

    /**
     * Falls back to the throwable's description if it has no message.
     */
    override fun handleFailure(call: Call<AddNumberResponse>, t: Throwable) {
        EventBus.getDefault()
            .post(BusEvent("number_added_failure", t.message ?: t.toString()))
    }

    override fun handleSuccess(
        call: Call<AddNumberResponse>,
        response: Response<AddNumberResponse>
    ) {
        // The body is posted as it is and may be null.
        EventBus.getDefault()
            .post(BusEvent("number_added_success", response.body()))
    }
}
