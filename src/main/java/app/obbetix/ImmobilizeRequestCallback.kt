package app.obbetix

import com.ixlevio.network.http.RetryingCallback
import kt.c_2
import org.json.JSONObject
import tt.b_2
import tt.t_2

/**
 * The response body is ignored; only the event name tells listeners the immobilize request
 * succeeded.
 */
class ImmobilizeRequestCallback : RetryingCallback<JSONObject>() {
    override fun handleSuccess(
        call: b_2<JSONObject>,
        response: t_2<JSONObject>,
    ) {
        c_2.c().l(
            MobilizeEvent(
                "on_immob_req_success",
            ),
        )
    }

    override fun handleFailure(
        call: b_2<JSONObject>,
        e: Throwable?,
    ) {
        // The throwable may be null, so the event may carry a null message.
        c_2.c().l(
            MobilizeEvent(
                "on_immob_req_failure",
                e?.message,
            ),
        )
    }
}
