/*
 * Reports the convenience-fee call's outcome as a dashboard event on the default EventBus, so
 * subscribers need no reference to the call.
 */
package dashboard.service

import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.ConvenienceFeeResponse
import com.ixlevio.network.http.RetryingCallback
import app.dashboard.events.DashboardEventMessage
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class ConvenienceFeeCallback: RetryingCallback<ConvenienceFeeResponse>() {

    override fun handleSuccess(
        call: Call<ConvenienceFeeResponse>?,
        response: Response<ConvenienceFeeResponse>?
    ) {
        // The payload is the response body, which is null if the response or its body is null.
        EventBus.getDefault().post(DashboardEventMessage("PG_CONVENIENCE_FEE_SUCCESS",response?.body()))
    }

    override fun handleFailure(call: Call<ConvenienceFeeResponse>?, t: Throwable?) {
        EventBus.getDefault().post(DashboardEventMessage("PG_CONVENIENCE_FEE_FAILURE",t?.message))
    }

}
