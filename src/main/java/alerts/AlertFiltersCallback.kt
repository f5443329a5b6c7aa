/*
 * Forwards alert filter results in two ways. On success, the body's filterData goes to the
 * callback. On failure, the callback is skipped and an AlertListEvents carrying the throwable is
 * posted on the default EventBus.
 */
package alerts

import com.ixlevio.alertsAndSubscriptions.model.AlertFilterResponse
import com.ixlevio.alertsAndSubscriptions.model.AlertFilters
import com.ixlevio.alertsAndSubscriptions.model.AlertListEvents
import com.ixlevio.network.http.RetryingCallback
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class AlertFiltersCallback(private val callback: (AlertFilters?) -> Unit) : RetryingCallback<AlertFilterResponse>() {

    override fun handleFailure(call: Call<AlertFilterResponse>, e: Throwable?) {
        // Callers learn of failures only by subscribing for this key on EventBus, because the
        // callback never runs here.
        EventBus.getDefault().post(AlertListEvents("alert_filters_received_failed", e))
    }

    override fun handleSuccess(call: Call<AlertFilterResponse>, response: Response<AlertFilterResponse>?) {
        // Invoked even without a body, passing null filters
        callback(response?.body()?.filterData)
    }

}
