/*
 * Loads the stored vehicle for vehicleId and copies the live vehicle's location, movement status,
 * fault count and stats onto it. It then posts the merged vehicle on the default EventBus and
 * passes it to onUpdated. If no stored vehicle is found, nothing is posted and onUpdated is not
 * called.
 */
package com.ixlevio.vehicle1.location.fragment

import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

// Merges the live vehicle state into the stored vehicle and broadcasts the result.
internal class LocationDataUpdater(
    private val vehicleId: Long,
    private val vehicle: Vehicle?,
    private val onUpdated: (VehicleDataModel) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val savedVehicle = VehicleFragmentDataManager.instance.getVehicleByIdAsync(vehicleId).await()
        if (savedVehicle != null) {
            // With a null live vehicle, location, status and stats are set to null rather than
            // kept.
            savedVehicle.location = vehicle?.vehicleDataModel?.location
            savedVehicle.vehicleMovementStatus = vehicle?.vehicleDataModel?.vehicleMovementStatus
            // This runs only when the copied status is non-null, and a null live movementStatus
            // becomes 0.
            savedVehicle.vehicleMovementStatus?.movementStatus =
                vehicle?.vehicleDataModel?.vehicleMovementStatus?.movementStatus
                    ?: 0
            savedVehicle.dtcFaultCount = vehicle?.vehicleDataModel?.dtcFaultCount ?: 0
            savedVehicle.vehicleStats = vehicle?.vehicleDataModel?.vehicleStats
            EventBus.getDefault().post(DataManagerEvent("VEHICLE_WITH_UPDATED_LOCATION", savedVehicle))
            onUpdated(savedVehicle)
        }
    }
}
