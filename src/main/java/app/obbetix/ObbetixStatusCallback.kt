/*
 * Turns the obbetix status call into a MobilizeEvent on the default EventBus. On success the event
 * carries the body's data, and on failure it carries the throwable's message.
 */
package app.obbetix

import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.vehicle1.obbetix.data.ObbetixResponse
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class ObbetixStatusCallback : RetryingCallback<ObbetixResponse>() {
    override fun handleSuccess(
        call: Call<ObbetixResponse>,
        response: Response<ObbetixResponse>,
    ) {
        EventBus.getDefault().post(
            MobilizeEvent(
                "get_obbetix_status_success",
                response.body()?.data,
            ),
        )
    }

    override fun handleFailure(
        call: Call<ObbetixResponse>,
        t: Throwable,
    ) {
        EventBus.getDefault().post(
            MobilizeEvent(
                "get_obbetix_status_failure",
                t.message,
            ),
        )
    }
}
