/*
 * Moves an existing map marker for a vehicle instead of creating one. It searches the cluster
 * manager's marker collection, sets the matching marker's position and icon, and returns that
 * marker. It returns null when the vehicle has no location, or when the cluster manager,
 * collection or title match is missing.
 */
package app.ixdetix

import app.vehicle2.VehicleItem
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope

internal class UpdateVehicleMarkerTask(
    private val item: VehicleItem,
    private val vm: IxdeTixViewModel
) : suspend (CoroutineScope) -> Marker? {

    override suspend fun invoke(scope: CoroutineScope): Marker? {
        val latLng = item.location?.latLng ?: return null
        val clusterManager = vm.clusterManager
        val markerCollection = clusterManager?.getMarkerCollection()
        val markers = markerCollection?.getMarkers()
        // The marker of a vehicle is matched by its title
        val marker = markers?.firstOrNull { it.getTitle() == item.title }
        marker?.setPosition(latLng)
        // The fault flag is true only for a positive dtcFaultCount, and a null count counts as
        // zero.
        marker?.setIcon(
            vm.mapUtils.createMarkerDescriptor(
                item.iconDetails,
                item.location?.orientation,
                item.vehicleMovementStatus?.movementStatus,
                item.title,
                true,
                (item.dtcFaultCount ?: 0) > 0
            )
        )
        return marker
    }
}
