/*
 * Turns the ETA request's outcome into the event-bus messages ETAFragment listens for: a failure
 * posts the throwable's message and a success posts the response body, either of which may be
 * null.
 */
package eta

import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.vehicle1.eta.model.ETAResponse

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Response

class EtaResponseCallback : RetryingCallback<ETAResponse>() {

    override fun handleFailure(call: Call<ETAResponse>?, throwable: Throwable?) {
        EventBus.getDefault().post(MessageEvent("on_nal_response_failure", throwable?.message))
    }

    override fun handleSuccess(call: Call<ETAResponse>?, response: Response<ETAResponse>?) {
        EventBus.getDefault().post(MessageEvent("on_nal_response_success", response?.body()))
    }
}
