/*
 * Hands each parsed track model to the view model and suspends until that vehicle's update
 * completes.
 */
package vehiclelist

import com.ixlevio.vehicle1.model.VehicleTrackSocketModel
import kotlinx.coroutines.flow.FlowCollector

class VehicleSocketCollector(private val viewModel: VehicleListViewModel) : FlowCollector<VehicleTrackSocketModel> {
    override suspend fun emit(value: VehicleTrackSocketModel) {
        viewModel.updateVehicleFromSocket(value)
    }
}
