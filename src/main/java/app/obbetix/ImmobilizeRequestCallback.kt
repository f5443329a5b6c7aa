/*
 * Posts the result of an immobilize request on the default EventBus as a MobilizeEvent:
 * on_immob_req_success from handleSuccess, on_immob_req_failure from handleFailure.
 */
package app.obbetix

import com.ixlevio.network.http.RetryingCallback
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class ImmobilizeRequestCallback : RetryingCallback<JSONObject>() {
    override fun handleSuccess(
        call: Call<JSONObject>,
        response: Response<JSONObject>,
    ) {
        EventBus.getDefault().post(
            MobilizeEvent(
                "on_immob_req_success",
            ),
        )
    }

    override fun handleFailure(
        call: Call<JSONObject>,
        e: Throwable?,
    ) {
        EventBus.getDefault().post(
            MobilizeEvent(
                "on_immob_req_failure",
                e?.message,
            ),
        )
    }
}
