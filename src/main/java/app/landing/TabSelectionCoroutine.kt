/*
 * Suspending action that fetches and updates vehicle status through the vehicle fragment data
 * manager instance.
 */
package app.landing

import kotlinx.coroutines.CoroutineScope
import landing.vehiclefragment.manager.VehicleFragmentDataManager

class TabSelectionCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        VehicleFragmentDataManager.getInstance().fetchAndUpdateVehicleStatus()
    }
}
