/*
 * Posts the result of a mobilize request on the default EventBus as a MobilizeEvent:
 * on_mob_req_success from handleSuccess, on_mob_req_failure from handleFailure.
 */
package app.obbetix

import com.ixlevio.network.http.RetryingCallback
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class MobilizeRequestCallback : RetryingCallback<JSONObject>() {
    override fun handleSuccess(
        call: Call<JSONObject>,
        response: Response<JSONObject>,
    ) {
        EventBus.getDefault().post(
            MobilizeEvent(
                "on_mob_req_success",
            ),
        )
    }

    override fun handleFailure(
        call: Call<JSONObject>,
        e: Throwable?,
    ) {
        EventBus.getDefault().post(
            MobilizeEvent(
                "on_mob_req_failure",
                e?.message,
            ),
        )
    }
}
