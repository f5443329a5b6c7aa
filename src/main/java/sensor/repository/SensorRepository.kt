/*
 * Wraps the sensor endpoints of ApiService. Each method enqueues an asynchronous call and reports
 * back through a lambda or a LiveData created for that call. For the OBD sensor source, the fuel
 * capacity update also rewrites the cached sensor list of the vehicle in SensorDataManager on
 * ioDispatcher before reporting success.
 */
package sensor.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import com.ixlevio.common.manager.data.SensorDataManager
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.sensor.model.FuelCapacityRequest
import com.ixlevio.sensor.model.FuelCapacityResponse
import com.ixlevio.sensor.model.FuelStatisticRequestModel
import com.ixlevio.sensor.model.FuelStatisticResponseData
import com.ixlevio.sensor.model.SensorAllVehicleResponse
import com.ixlevio.sensor.model.SensorData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import viewmodel.Resource

/**
 * ioDispatcher is used only by the coroutine in the success path of addFuelCapacity.
 */
class SensorRepository(private val apiService: ApiService, val ioDispatcher : CoroutineDispatcher) {

    /*edit fuel capacity*/
    fun addFuelCapacity(fuelSensorData: SensorData, fuelCapacityRequest: FuelCapacityRequest,source : String, addCapacityCallback: (isSuccess: Boolean, errorMessage : String?,response: FuelCapacityResponse?) -> Unit) {
        // On success, addCapacityCallback runs inside a coroutine on ioDispatcher, so callers
        // should not assume the main thread.
        apiService.createFuelTankConfiguration(fuelCapacityRequest).enqueue(object : RetryingCallback<FuelCapacityResponse>() {
            override fun handleSuccess(
                call: Call<FuelCapacityResponse>?,
                response: Response<FuelCapacityResponse>?
            ) {
                // With a null body, addCapacityCallback reports a failure with no response.
                val body = response?.body()
                body?.let {
                    // The coroutine is needed because await suspends. The new scope has no parent
                    // job, so nothing outside cancels it.
                    CoroutineScope(ioDispatcher).launch {

                        // Only the "source_obd_sensors" source updates the cache. Any other source
                        // reports success right away with the body.
                        if (source != "source_obd_sensors") {
                            addCapacityCallback.invoke(true,null, it)
                        } else {
                            val vehicleModel =
                                SensorDataManager.getInstance().getItemFromId(fuelCapacityRequest.vehicleId).await()
                            // work on a copy of the cached sensor list
                            val arrayList = ArrayList<SensorData>()
                            // A missing vehicle, or data that is not an ArrayList, gives an empty
                            // copy.
                            arrayList.addAll(
                                vehicleModel?.data as? ArrayList<SensorData>
                                    ?: emptyList())
                            // indexOf depends on SensorData equality. If fuelSensorData is not in
                            // the cached list, the index is -1 and no slot is replaced.
                            val index = arrayList.indexOf(fuelSensorData)
                            val parsedSensor =
                                body.data?.fuelSensorData
                            parsedSensor?.let {

                                // The parsed sensor gets the id "fuel" whether or not it replaces
                                // a slot.
                                it.sensorId = "fuel"
                                // Replacing at the same index keeps the order. For example, with
                                // four cached sensors and a match at index 2, the list stays four
                                // long with the new sensor at index 2.
                                if (index >= 0) {
                                    arrayList.removeAt(index)
                                    arrayList.add(index, parsedSensor)
                                }
                                // Only an explicit false starts the fetch job; null or true skips
                                // it. A null vehicleId also skips it.
                                if(parsedSensor.isSummarized == false)
                                    fuelCapacityRequest.vehicleId?.toLong()?.let { vehicleId ->
                                        SensorDataManager.getInstance().startJobToFetchFuelSensor(vehicleId,
                                        parsedSensor)
                                    }
                            }

                            // The copy is written back even when no slot was replaced or the
                            // parsed sensor was null.
                            vehicleModel?.data = arrayList
                            vehicleModel?.let {
                                SensorDataManager.getInstance()
                                        .updateSingleVehicleData(vehicleModel)
                            }
                            // Success is reported only after the cache write call returns.
                            addCapacityCallback.invoke(true,null, body)
                        }
                    }
                } ?: addCapacityCallback.invoke(false, null, null)
            }

            override fun handleFailure(call: Call<FuelCapacityResponse>?, t: Throwable?) {
                // The message may be null, for example when the throwable is null.
                addCapacityCallback.invoke(false, t?.message,null)
            }
        })
    }

    fun getAllVehicleSensors(ids: List<Long>, sensorResponseCallback: (SensorAllVehicleResponse?) -> Unit) {
        // The size of the list is sent as the second argument, so an empty list sends 0.
        apiService.getVehicleSensorsData(ids, ids.size)
                .enqueue(SensorAllVehicleCallback(sensorResponseCallback))

    }

    fun getFuelStatistics(fuelStatisticRequestModel: FuelStatisticRequestModel): LiveData<Resource<FuelStatisticResponseData>> {
        // A new LiveData and Resource are made for each call, so repeated calls give independent
        // streams. Observers see no value until the call completes.
        val fuelData = MutableLiveData<Resource<FuelStatisticResponseData>>()
        val resource = Resource<FuelStatisticResponseData>()
        apiService.getFuelStatistics(fuelStatisticRequestModel).enqueue(
                FuelStatisticCallback(resource, fuelData)
        )
        return fuelData
    }

    fun getSensorsDetails(id: Long?): LiveData<Resource<JSONObject>>? {
        // A null id makes no request and returns null, so callers must handle a null LiveData.
        if (id == null) {
            return null
        }
        val sensorValuesResponse = MutableLiveData<Resource<JSONObject>>()
        val resource = Resource<JSONObject>()
        apiService.getSensorValues(id)
            .enqueue(SensorsDataCallback(resource, sensorValuesResponse, id))
        return sensorValuesResponse
    }

}
