/*
 * Thin wrapper that fetches the current vehicle state through the injected ApiService as a suspend
 * call.
 */
package vehicle.repository

import app.api.ApiService
import com.ixlevio.vehicle1.model.VehicleStateResponseModel

class VehicleStateService (
    private val httpApiService: ApiService
) {
    suspend fun getVehicleState() : VehicleStateResponseModel {
        return httpApiService.getVehicleStates()
    }
}
