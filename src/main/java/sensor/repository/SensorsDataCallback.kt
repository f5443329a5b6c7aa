/*
 * Handles the response for the sensor values of one vehicle. On success, the data is copied into a
 * new JSONObject stored in the shared Resource. It is also broadcast on EventBus as a single
 * vehicle sensor update, with the sensors parsed by FuelSensorUtil. After that the Resource is
 * posted to the LiveData. A failure posts the Resource with its error and sends no event.
 */
package sensor.repository

import androidx.lifecycle.MutableLiveData
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.sensor.model.SensorsDataResponseModel
import com.ixlevio.sensor.model.VehicleSensorsModel
import fuel.sensor.FuelSensorUtil
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource

class SensorsDataCallback(
    private val resource: Resource<JSONObject>,
    private val liveData: MutableLiveData<Resource<JSONObject>>,
    private val vehicleId: Long
) : RetryingCallback<SensorsDataResponseModel>() {

    override fun handleFailure(call: Call<SensorsDataResponseModel>?, t: Throwable?) {
        resource.error = t
        liveData.postValue(resource)
    }

    override fun handleSuccess(call: Call<SensorsDataResponseModel>?, response: Response<SensorsDataResponseModel>?) {
        val bodyResponse = response?.body()
        bodyResponse?.let {
            // With a null body or null data, the resource is posted with no data, as a failure
            // is posted with its error.
            it.data?.let { jsonObject ->
                resource.data = JSONObject(jsonObject.toString())
                resource.data?.let { sensorsJson ->
                    EventBus.getDefault().post(DataManagerEvent("single_vehicle_sensor_update",
                        VehicleSensorsModel(
                            vehicleId.toInt(),
                            FuelSensorUtil
                                .parseSensors(sensorsJson)
                        )
                    ))
                }
            }
        }
        // This runs on every success path, after any event has been posted.
        liveData.postValue(resource)
    }

}
