package app.fleet

import app.api.ApiService
import app.fleet.model.FleetModel
import app.fleet.model.FleetSubmitEvent
import com.ixlevio.network.http.RetryingCallback
import ks.e0_2
import kt.c_2
import tt.b_2
import tt.t_2

/**
 * Sends the fleet model to onboarding and reports the result as FleetSubmitEvent.
 */
class FleetModelSubmitter(private val httpApiService: ApiService) {

    fun submitFleetModel(fleetModel: FleetModel) {
        httpApiService.onboardUser(fleetModel).f1(FleetSubmitCallback())
    }

    class FleetSubmitCallback : RetryingCallback<e0_2>() {
        override fun handleSuccess(call: b_2<e0_2>, response: t_2<e0_2>) {
            // Throws if the response body is null, so no success event is posted.
            val message = response.a()!!
            c_2.c()
                    .l(FleetSubmitEvent(FleetSubmitEvent.SUCCESS, message))
        }

        override fun handleFailure(call: b_2<e0_2>, throwable: Throwable) {
            // Throws if the failure has no message, so no failure event is posted.
            val message = throwable.message!!
            c_2.c()
                    .l(FleetSubmitEvent(FleetSubmitEvent.FAILURE, message))
        }
    }
}
