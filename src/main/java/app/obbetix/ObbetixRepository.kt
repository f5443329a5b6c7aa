/*
 * Wraps ApiService for obbetix calls. The logs list is a suspending call that returns a Result.
 * The status, immobilize and mobilize requests are enqueued, and their callbacks post
 * MobilizeEvents.
 */
package app.obbetix

import app.api.ApiService
import app.network.result.Result
import com.ixlevio.network.http.RetrofitResponse
import com.ixlevio.vehicle1.obbetix.data.ObbetixLogsResponse

class ObbetixRepository(
    val httpApiService: ApiService,
) {
    suspend fun getObbetixLogsList(
        page: Int,
        size: Int,
        vehicleId: Long,
    ): Result<ObbetixLogsResponse> {
        return RetrofitResponse.makeApiCall {
            // The service takes vehicleId, page, size, which is not this method's parameter order.
            httpApiService.getMobilizationRequests(vehicleId, page, size)
        }
    }

    fun fetchObbetixStatus(vehicleId: Long?) {
        // If vehicleId is null, the method returns before any request is made, so no status event
        // follows.
        httpApiService.getObbetixStatus(vehicleId ?: return).enqueue(ObbetixStatusCallback())
    }

    fun sendImmobilizeRequest(vehicleId: Long) {
        httpApiService.immobilizeVehicle(vehicleId).enqueue(ImmobilizeRequestCallback())
    }

    fun sendMobilizeRequest(vehicleId: Long) {
        httpApiService.mobilizeVehicle(vehicleId).enqueue(MobilizeRequestCallback())
    }
}
