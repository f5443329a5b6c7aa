/*
 * Turns the asynchronous getAssetLocator call into a Flow. It enqueues the request, and the
 * callback emits a DataWrapper marked as success or error into a shared flow that is returned to
 * the caller straight away. Each call builds its own wrapper and flow. A missing latitude or
 * longitude skips the request and returns null.
 */
package mapfragment

import app.api.ApiService
import com.ixlevio.assetlocator.model.VehicleLocation
import com.ixlevio.network.http.RetryingCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response
import viewmodel.DataWrapper

class NALHttpApiService(
    private val httpApiService: ApiService
) {

    fun getNearestVehicles(
        lat: Double?,
        lng: Double?,
        radius: Int
    ): Flow<DataWrapper<List<VehicleLocation>>>? {

        // Both coordinates must be non-null; otherwise control falls through to return null
        // without any network call.
        lat?.let {
            lng?.let {
                // One wrapper instance is filled by whichever callback fires and is then emitted.
                val resource = DataWrapper<List<VehicleLocation>>()
                val flow = MutableSharedFlow<DataWrapper<List<VehicleLocation>>>()
                httpApiService.getAssetLocator(lat, lng, radius).enqueue(object :
                    RetryingCallback<List<VehicleLocation>>() {
                    override fun handleFailure(call: Call<List<VehicleLocation>>, t: Throwable) {
                        // emit is a suspend function, so the callback launches a coroutine on
                        // Dispatchers.Default to call it.
                        CoroutineScope(Dispatchers.Default).launch {
                            resource.error(t)
                            flow.emit(
                                resource
                            )
                        }
                    }

                    override fun handleSuccess(
                        call: Call<List<VehicleLocation>>,
                        response: Response<List<VehicleLocation>>
                    ) {
                        CoroutineScope(Dispatchers.Default).launch {
                            // A null body emits nothing, so collectors receive no value for that
                            // response.
                            response.body()?.let { vehicleLocations ->
                                resource.success(vehicleLocations)
                                flow.emit(
                                    resource
                                )
                            }
                        }

                    }
                })
                // Returned before the callback runs; values arrive later through collection.
                return flow
            }
        }
        return null
    }

}
