package landing.vehiclefragment.manager

import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import kotlinx.coroutines.CoroutineScope

// Inserts the vehicle or updates the stored one; yields null when the vehicle has no id
internal class UpdateVehicleCoroutine(
    private val data: VehicleDataModel,
    private val manager: VehicleFragmentDataManager,
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // The timestamp is set before the write so both insert and update store it.
        return data.id?.let { id ->
            data.vehicleUpdatedAt = System.currentTimeMillis()
            manager.dao.apply {
                if (doesVehicleExists(id.toLong()))
                    updateData(data)
                else insert(data)
            }
            Unit
        }
    }
}
