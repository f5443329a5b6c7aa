/*
 * Fetches device health data for an id through ApiService, wrapping each request in
 * RetrofitResponse.makeApiCall. Two methods return cold flows that reduce the call's Result to a
 * nullable value. The troubleshoot method hands the Result back unchanged.
 */
package devicehealth

import app.api.ApiService
import app.network.result.Result
import app.network.result.on
import com.ixlevio.network.http.RetrofitResponse
import com.ixlevio.vehicle1.deviceHealth.model.DeviceTroubleshootResponse
import com.ixlevio.vehicle1.deviceHealth.model.VehicleAndDeviceDetailResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DeviceHealthRepository(val httpApiService: ApiService) {

    suspend fun getDeviceLastDataReceived(id: Long):
            Flow<VehicleAndDeviceDetailResponse?> = flow {
        // The request runs only when the flow is collected. Success emits the body, the business,
        // server and random outcomes emit null, and loading emits nothing, so collectors cannot
        // tell failure kinds apart.
        RetrofitResponse.makeApiCall {
            httpApiService.getTroubleshootLastReceived(id)
        }.on(
                success = {
                    emit(it)
                },
                business = {
                    emit(null)
                },
                server = {
                    emit(null)
                },
                random = {
                    emit(null)
                },
                loading = {

                }
        )
    }

    /**
     * Here failure kinds stay distinct in the returned Result.
     */
    suspend fun getDeviceTroubleShootData(
            id: Long
    ):Result<DeviceTroubleshootResponse> {
        return RetrofitResponse.makeApiCall {
            httpApiService.getTroubleshoot(id)
        }
    }

    suspend fun getVehicleDetailData(id: Long):
            Flow<VehicleAndDeviceDetailResponse?> = flow {
        // This uses the same null mapping as getDeviceLastDataReceived.
        RetrofitResponse.makeApiCall {
            httpApiService.getVehicleDetailsAndDevice(id)
        }.on(
                success = {
                    emit(it)
                },
                business = {
                    emit(null)
                },
                server = {
                    emit(null)
                },
                random = {
                    emit(null)
                },
                loading = {

                }
        )
    }
}
