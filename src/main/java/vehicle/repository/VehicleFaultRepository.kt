/*
 * Requests a vehicle's fault data from ApiService and returns an empty holder that is filled once
 * the request answers. There are two paths: alert history for a time window comes back as a
 * replaying Flow, and current fault values come back as LiveData. Each path creates one Resource
 * and enqueues a Retrofit call. Its callback then records either the throwable or the response
 * body on that Resource and publishes the same instance.
 */
package vehicle.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import kotlinx.coroutines.flow.Flow
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceHistory
import com.ixlevio.vehicle1.model.VehicleDtcFaultsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response
import app.ui.tint.millisToSeconds
import viewmodel.Resource

class VehicleFaultRepository(
    private val httpApiService: ApiService
) {
    // Scope used to emit results from the network callbacks into the flow
    private val scope = CoroutineScope(Dispatchers.Default)

    fun fetchDtcFaultEvents(
        vehicleId: Long, startTime: Long, endTime: Long
    ): Flow<Resource<GeofenceHistory>> {
        // One Resource is created per request, and whichever callback runs fills this instance
        // before it is published.
        val result = Resource<GeofenceHistory>()
        // Replayed, so a collector that starts after the answer (the passbook's, on another thread) still gets it.
        val resultFlow = MutableSharedFlow<Resource<GeofenceHistory>>(replay = 1)
        // The start and end times are passed through millisToSeconds before they go into the
        // request.
        val call = httpApiService.getDtcAlerts(
            vehicleId, millisToSeconds(startTime), millisToSeconds(endTime)
        )
        call.enqueue(
            object : RetryingCallback<GeofenceHistory>() {
                override fun handleFailure(call: Call<GeofenceHistory>, throwable: Throwable) {
                    // Callbacks run outside any coroutine, and emit is a suspend function, so it
                    // is called inside a coroutine launched on the repository scope. The flow
                    // never completes after this value.
                    scope.launch {
                        result.error(throwable)
                        resultFlow.emit(result)
                    }
                }

                override fun handleSuccess(
                    call: Call<GeofenceHistory>,
                    response: Response<GeofenceHistory>?
                ) {
                    scope.launch {
                        // A null response or a missing body is recorded as a success carrying null
                        // data, not as an error.
                        result.success(response?.body())
                        resultFlow.emit(result)
                    }
                }
            }
        )
        // This returns before the request finishes, so collectors receive nothing until one of the
        // callbacks emits.
        return resultFlow
    }

    fun fetchDtcFaultValues(vehicleId: Long): LiveData<Resource<VehicleDtcFaultsResponse>> {
        val result = Resource<VehicleDtcFaultsResponse>()
        // The callbacks may run off the main thread, so values are published with postValue.
        // LiveData delivers them on the main thread, and an observer added later still receives
        // the last posted Resource.
        val data = MutableLiveData<Resource<VehicleDtcFaultsResponse>>()
        val call: Call<VehicleDtcFaultsResponse?> =
            httpApiService.getDtcFaultValues(vehicleId)
        call.enqueue(object : RetryingCallback<VehicleDtcFaultsResponse?>() {
            override fun handleFailure(call: Call<VehicleDtcFaultsResponse?>, throwable: Throwable) {
                result.error(throwable)
                data.postValue(result)
            }

            override fun handleSuccess(
                call: Call<VehicleDtcFaultsResponse?>,
                response: Response<VehicleDtcFaultsResponse?>?
            ) {
                result.success(response?.body())
                data.postValue(result)
            }
        })
        return data
    }
}
