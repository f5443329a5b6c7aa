package vehicle.repository2

import landing.vehiclefragment.manager.VehicleFragmentDataManager
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import yr.j0_2

/**
 * Suspend block that writes the captured vehicle model to the database through the shared data
 * manager; the scope argument is ignored.
 */
internal class VehicleDetailSaver(
    private val model: VehicleDataModel
) : suspend (j0_2) -> Unit {
    override suspend fun invoke(scope: j0_2) {
        VehicleFragmentDataManager.getInstance().updateVehicleInDb(model)
    }
}
