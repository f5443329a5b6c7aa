/*
 * Applies one vehicle update carried by an event: writes it to the database, caches it, then posts
 * a refresh and a list update.
 */
package landing.vehiclefragment.manager

import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import kotlinx.coroutines.CoroutineScope

internal class OnVehicleDataCoroutine(
    private val event: DataManagerEvent,
    private val manager: VehicleFragmentDataManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any other payload type makes the whole handler do nothing.
        val vehicle = event.`object` as? VehicleDataModel
        vehicle?.run {
            manager.updateVehicleInDb(vehicle)
            manager.cacheVehicle(vehicle)
            manager.postRefreshedUpdate()
            manager.postVehicleListUpdated()
        }
    }
}
