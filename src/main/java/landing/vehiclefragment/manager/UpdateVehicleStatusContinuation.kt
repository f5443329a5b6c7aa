/*
 * Brings the stored vehicle list in line with a list of per-status vehicle counts, run as a
 * suspend block on a given coroutine scope. Entries are read in list order: an ALL entry whose
 * vehicle list is missing or differs in size from the stored list wipes the table, and each other
 * known status entry updates stored vehicles or queues missing ones. Queued vehicles are inserted
 * in one batch once all entries are read, and the manager's expiring-vehicle setup runs last on
 * every call.
 */
package landing.vehiclefragment.manager

import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.landing.vehiclefragment.model.VehicleStatusCount
import kotlinx.coroutines.CoroutineScope
import vehiclestatus.VehicleMotionStatus

/**
 * Syncs the stored vehicles with the given movement status counts: known vehicles get their
 * status updated, unknown ones are inserted.
 */
internal class UpdateVehicleStatusContinuation(
    private val vehicleFilterCounts: List<VehicleStatusCount>,
    private val askedAt: Long,
    private val manager: VehicleFragmentDataManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = mutableListOf<VehicleDataModel>()
        var updatedVehicleDataModel = mutableListOf<VehicleDataModel>()
        vehicleFilterCounts.forEach { vehicleFilterCount ->
            if (vehicleFilterCount.motionStatusKey == VehicleMotionStatus.ALL.motionStatusString) {
                val vehicles = vehicleFilterCount.vehicles
                // Stored data is dropped unless the full list matches it in size
                if (!(vehicles != null && manager.dao.getListOfAllVehicle().size == vehicles.size)) {
                    // Rows are deleted at once, so if the ALL entry comes before the status
                    // entries, every vehicle they list fails the existence check and is rebuilt as
                    // new.
                    manager.dao.deleteAllData()
                }
            }
            if (!(vehicleFilterCount.motionStatusKey == VehicleMotionStatus.ALL.motionStatusString)) {
                // Entries with a null or empty vehicle list, or a key that isVehicleMotionStatus
                // does not recognise, are skipped.
                vehicleFilterCount.vehicles.takeIf {
                    it.isNullOrEmpty().not() &&
                        VehicleMotionStatus.isKnownMotionStatusKey(vehicleFilterCount.motionStatusKey)
                }?.let { filterVehicles ->
                    var subscription: Boolean
                    var expired: Boolean
                    var gpsInstalled: Boolean
                    // NO_DEVICE gives all three flags false, SUBSCRIPTION_EXPIRED gives expired
                    // and GPS true with no subscription, and any other known status gives
                    // subscription and GPS true and not expired.
                    if (vehicleFilterCount.motionStatusKey == VehicleMotionStatus.NO_DEVICE.motionStatusString) {
                        subscription = false
                        expired = false
                        gpsInstalled = false
                    } else if (vehicleFilterCount.motionStatusKey == VehicleMotionStatus.SUBSCRIPTION_EXPIRED.motionStatusString) {
                        subscription = false
                        expired = true
                        gpsInstalled = true
                    } else {
                        subscription = true
                        expired = false
                        gpsInstalled = true
                    }
                    filterVehicles.forEach { vehicleDetail ->
                        vehicleDetail.vehicleId?.let { id ->
                            if (manager.dao.doesVehicleExists(id)) {
                                // If the fetch yields null, the vehicle is neither updated nor
                                // re-inserted.
                                val vehicle = manager.getVehicleByIdAsync(id).await()
                                vehicle?.let {
                                    // The name is always overwritten, whatever the timestamp check
                                    // below decides.
                                    it.number = vehicleDetail.vehicleName
                                    // A status written after the counts were asked (a live message's) is newer than theirs.
                                    if ((it.vehicleUpdatedAt ?: 0) < askedAt) it.vehicleMovementStatus?.movementStatus =
                                        VehicleMotionStatus.fromMotionStatusKey(vehicleFilterCount.motionStatusKey)
                                    // The flags are written even when the movement status was kept
                                    // as newer; for example, a stored vehicle with updatedAt later
                                    // than askedAt keeps its status but still gets expired set
                                    // from this entry.
                                    it.isExpired = expired
                                    it.hasSubscription = subscription
                                    it.isGpsInstalled = gpsInstalled
                                    manager.updateVehicleInDb(it)
                                }
                            } else {
                                // Missing vehicles are built with this entry's status and flags
                                // and saved only in the batch insert at the end.
                                result.add(
                                    manager.buildVehicleModel(
                                        vehicleDetail,
                                        vehicleFilterCount.motionStatusKey,
                                        expired,
                                        subscription,
                                        gpsInstalled
                                    )
                                )
                            }
                        }
                    }
                    // result is shared across all entries and cleared after each one, so every
                    // new vehicle is queued for insertion once.
                    updatedVehicleDataModel.addAll(result)
                    result.clear()
                }
            }
        }
        // The insert is skipped when no vehicle was new.
        if (updatedVehicleDataModel.isNotEmpty()) {
            manager.dao.insertAllData(updatedVehicleDataModel)
        }
        manager.initialiseExpiringVehicles()
    }
}
