/*
 * Copies display fields from each given vehicle onto the stored record with the same id and writes
 * the merged record back, so its other stored fields keep their values.
 */
package landing.vehiclefragment.manager

import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import kotlinx.coroutines.CoroutineScope

internal class UpdateAllMapDataCoroutine(
    private val vehicles: ArrayList<VehicleDataModel>?,
    private val manager: VehicleFragmentDataManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        vehicles?.forEach { item ->
            manager.getVehicleByIdAsync(item.id).await()?.run {
                number = item.number
                vehicleIcon = item.vehicleIcon
                dtcFaultCount = item.dtcFaultCount
                location = item.location
                vehicleMake = item.vehicleMake
                manager.updateVehicleInDb(this)
            }
        }
    }
}
