package landing.vehiclefragment.manager

import kotlinx.coroutines.CoroutineScope

// A vehicle is invalid when it is unknown, expired or has no GPS
internal class IsInvalidVehicleCoroutine(
    private val vehicleId: Long?,
    private val manager: VehicleFragmentDataManager,
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // A null id yields false, so an absent id never counts as invalid; a missing map entry
        // counts as invalid.
        return vehicleId?.run {
            manager.getInitVehicleMap()?.get(vehicleId) == null || manager.getInitVehicleMap()?.get(vehicleId)
                ?.isExpired == true || manager.getInitVehicleMap()?.get(vehicleId)?.hasGps == false
        } ?: false
    }
}
