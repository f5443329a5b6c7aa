/*
 * Relays a batch vehicle request's outcome onto the default EventBus. A failure posts a
 * DataManagerEvent with the failure key and the throwable's message, which may be null. A success
 * posts one with the success key and the response body, which may also be null.
 */
package vehicle.repository2

import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.network.http.RetryingCallback
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class BatchUpdateCallback internal constructor() : RetryingCallback<List<Vehicle>>() {
    override fun handleFailure(call: Call<List<Vehicle>>, t: Throwable) {
        EventBus.getDefault().post(
            DataManagerEvent(
                "data_vehicle_batch_updated_failure",
                t.message
            )
        )
    }

    override fun handleSuccess(call: Call<List<Vehicle>>, response: Response<List<Vehicle>>) {
        EventBus.getDefault().post(
            DataManagerEvent(
                "data_vehicle_batch_updated_success",
                response.body()
            )
        )
    }
}
