/*
 * Asks the VehicleFragmentDataManager singleton to fetch and update vehicle statuses each time it
 * is invoked with a coroutine scope.
 */
package dashboard

import kotlinx.coroutines.CoroutineScope
import landing.vehiclefragment.manager.VehicleFragmentDataManager

/**
 * Refreshes the vehicle status counts.
 */
internal class VehicleStatusCountUpdater : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        VehicleFragmentDataManager.getInstance().fetchAndUpdateVehicleStatus()
    }
}
