/*
 * Invoked as a suspend lambda, it asks the VehicleFragmentDataManager instance to fetch and update
 * vehicle status.
 */
package app.ixdetix

import kotlinx.coroutines.CoroutineScope
import landing.vehiclefragment.manager.VehicleFragmentDataManager

internal class UpdateVehicleStatusCountTask : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        VehicleFragmentDataManager.instance.fetchAndUpdateVehicleStatus()
    }
}
