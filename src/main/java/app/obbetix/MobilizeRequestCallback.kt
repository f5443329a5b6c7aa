package app.obbetix

import com.ixlevio.network.http.RetryingCallback
import kt.c_2
import org.json.JSONObject
import tt.b_2
import tt.t_2

/**
 * The response body is ignored; listeners learn the outcome only from the event name.
 */
class MobilizeRequestCallback : RetryingCallback<JSONObject>() {
    override fun handleSuccess(
        call: b_2<JSONObject>,
        response: t_2<JSONObject>,
    ) {
        c_2.c().l(
            MobilizeEvent(
                "on_mob_req_success",
            ),
        )
    }

    override fun handleFailure(
        call: b_2<JSONObject>,
        e: Throwable?,
    ) {
        // A null throwable yields an event with a null message.
        c_2.c().l(
            MobilizeEvent(
                "on_mob_req_failure",
                e?.message,
            ),
        )
    }
}
