package app.fleet

import app.api.ApiService
import app.fleet.model.FleetModel
import app.fleet.events.FleetEventMessage
import com.ixlevio.network.http.RetryingCallback
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * Sends the fleet model to onboarding and reports the result as FleetEventMessage.
 */
class FleetModelSubmitter(private val httpApiService: ApiService) {

    fun submitFleetModel(fleetModel: FleetModel) {
        httpApiService.onboardUser(fleetModel).enqueue(FleetSubmitCallback())
    }

    class FleetSubmitCallback : RetryingCallback<ResponseBody>() {
        override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // An empty response body is still reported as success, with no message.
            val message = response.body()
            EventBus.getDefault()
                    .post(FleetEventMessage(FleetEventMessage.SUCCESS, message))
        }

        override fun handleFailure(call: Call<ResponseBody>, throwable: Throwable) {
            // Falls back to the throwable's description if the failure has no message.
            val message = throwable.message ?: throwable.toString()
            EventBus.getDefault()
                    .post(FleetEventMessage(FleetEventMessage.FAILURE, message))
        }
    }
}
