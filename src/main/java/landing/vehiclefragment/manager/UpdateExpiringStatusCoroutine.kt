/*
 * Marks each listed vehicle as expiring in the database, then asks the manager to refresh vehicle
 * state.
 */
package landing.vehiclefragment.manager

import com.ixlevio.landing.vehiclefragment.model.VehicleDetails
import kotlinx.coroutines.CoroutineScope

internal class UpdateExpiringStatusCoroutine(
    private val validDetails: List<VehicleDetails?>?,
    private val manager: VehicleFragmentDataManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null or empty list, or entries without a vehicleId, update nothing, but the refresh
        // still runs.
        validDetails?.takeIf { it.isNotEmpty() }?.forEach { item ->
            item?.vehicleId?.run {
                manager.dao.updateIfVehicleIsExpiring(toLong())
            }
        }
        manager.refreshVehicleState()
    }
}
