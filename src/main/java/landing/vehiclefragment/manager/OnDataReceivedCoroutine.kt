/*
 * Turns a batch event into vehicle models, then resolves their addresses, stores them, caches them
 * and posts notifications, in that order, all through the manager.
 */
package landing.vehiclefragment.manager

import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import kotlinx.coroutines.CoroutineScope

internal class OnDataReceivedCoroutine(
    private val event: DataManagerEvent,
    private val manager: VehicleFragmentDataManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dataModels = arrayListOf<VehicleDataModel>()
        (event.`object` as? List<Vehicle>)?.forEach {
            val vehicle = manager.getUpdatedVehicleDataFromBatchCall(it)
            vehicle?.let { model ->
                dataModels.add(model)
            }
        }
        manager.resolveAddresses(dataModels)
        manager.dao.insertAllData(dataModels)
        manager.cacheVehicles(dataModels)
        manager.notifyDataFetched()
        manager.postVehicleListUpdated()
    }
}
