package app.obbetix

import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.vehicle1.obbetix.data.ObbetixResponse
import kt.c_2
import tt.b_2
import tt.t_2

/**
 * Both outcomes are posted as MobilizeEvent; success carries the response data, failure the
 * exception message.
 */
class ObbetixStatusCallback : RetryingCallback<ObbetixResponse>() {
    override fun handleSuccess(
        call: b_2<ObbetixResponse>,
        response: t_2<ObbetixResponse>,
    ) {
        // If the body is absent, the event is still posted with null data.
        c_2.c().l(
            MobilizeEvent(
                "get_obbetix_status_success",
                response.a()?.data,
            ),
        )
    }

    override fun handleFailure(
        call: b_2<ObbetixResponse>,
        t: Throwable,
    ) {
        c_2.c().l(
            MobilizeEvent(
                "get_obbetix_status_failure",
                t.message,
            ),
        )
    }
}
