/*
 * Shows a vehicle icon detail on the fragment, then stores it on the matching vehicle held by the
 * data manager.
 */
package com.ixlevio.vehicle1.location.fragment

import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import kotlinx.coroutines.CoroutineScope

internal class VehicleIconCoroutine(
    private val fragment: LocationFragment,
    private val vehicleIconDetail: VehicleIconDetail?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.updateVehicleIcon(vehicleIconDetail)

        // With no vehicle id, only the display changes. A null result from the lookup is skipped.
        val vehicleId = fragment.vehicleId ?: return
        VehicleFragmentDataManager.getInstance().getVehicleByIdAsync(vehicleId.toLong()).await()?.apply {
            vehicleIcon = vehicleIconDetail
        }
    }
}
