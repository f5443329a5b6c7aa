/*
 * Walks the vehicle list once and does three things in place. It fills the view model's
 * vehicleById map, widens the shared LatLngBounds builder with every known position, and sets each
 * vehicle's resolvedTitle from its received timestamp. Once invoke returns, the builder covers
 * every vehicle that had a location.
 */
package app.ixdetix

import format.DateFormats
import app.ui.tint.secondsToMillis
import app.vehicle2.VehicleItem
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.CoroutineScope
import java.util.Date

internal class UpdateVehicleBoundsTask(
    private val list: List<VehicleItem>,
    private val vm: IxdeTixViewModel,
    private val builder: LatLngBounds.Builder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Indexes each vehicle by id, extends the bounds with its position and formats its last received time
        list.forEach { vehicle ->
            vehicle.id?.let {
                // The Long result is unused, and the map stays keyed by the original vehicle.id.
                it.toLong().let { _ ->
                    vm.vehicleById[vehicle.id] = vehicle
                }
            }
            vehicle.location?.latLng?.let {
                builder.include(it)
            }
            vehicle.location?.receivedTs?.let {
                vehicle.resolvedTitle = DateFormats.getDateTimeFormat()
                    .format(Date(it.toLong().secondsToMillis()))
            }
        }
    }
}
