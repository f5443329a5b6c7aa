/*
 * Turns the retrying HTTP callback into a plain function call. On success the vehicle sensor
 * response body goes to the lambda, and on failure null goes to it.
 */
package sensor.repository

import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.sensor.model.SensorAllVehicleResponse
import retrofit2.Call
import retrofit2.Response

class SensorAllVehicleCallback(private val sensorResponseCallback: (SensorAllVehicleResponse?) -> Unit) : RetryingCallback<SensorAllVehicleResponse>() {
    override fun handleFailure(call: Call<SensorAllVehicleResponse>?, t: Throwable) {
        // The throwable is dropped, so the caller cannot tell why the request failed.
        sensorResponseCallback.invoke(null)
    }

    override fun handleSuccess(
        call: Call<SensorAllVehicleResponse>?,
        response: Response<SensorAllVehicleResponse>
    ) {
        // A successful response with a null body passes null, as a failure does.
        sensorResponseCallback.invoke(response.body())
    }
}
