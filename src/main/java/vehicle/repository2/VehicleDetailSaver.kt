/*
 * Suspend function object that, when invoked, passes its stored VehicleDataModel to the singleton
 * VehicleFragmentDataManager's updateVehicleInDb. It ignores the scope argument.
 */
package vehicle.repository2

import landing.vehiclefragment.manager.VehicleFragmentDataManager
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import kotlinx.coroutines.CoroutineScope

internal class VehicleDetailSaver(
    private val model: VehicleDataModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        VehicleFragmentDataManager.getInstance().updateVehicleInDb(model)
    }
}
