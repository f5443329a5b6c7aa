/*
 * Takes the first and last visible list positions and subscribes to live location updates for the
 * vehicles in that range, widened by the view model's scroll offset. Socket messages are turned
 * into track models on the IO dispatcher and handed to the view model's collector.
 */
package vehiclelist

import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.model.VehicleTrackSocketModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.model.ValuePair

internal class VehicleListSocketCollector(
    private val pair: ValuePair<Int, Int>?,
    private val viewModel: VehicleListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val first = pair?.first
        val second = pair?.second
        // A missing pair or a -1 position means nothing is visible, so no subscription is made.
        if (first == null || second == null) return
        if (first == -1 || second == -1) return
        // The start is clamped at 0. With an offset of 5, a first position of 3 gives 0, and a
        // first position of 10 gives 5.
        val totalVehicleInList = if (first - viewModel.scrollOffset > 0) first - viewModel.scrollOffset else 0
        // Extend the visible range by the scroll offset when the list is long enough, else stop at the list size
        val offSetLastVehiclePosition =
            viewModel.getListAdapter()?.currentList?.size
                ?.takeIf { it > viewModel.scrollOffset + second }
                ?.let { second + viewModel.scrollOffset }
                ?: viewModel.getListAdapter()?.currentList?.size
                ?: second
        // The inclusive range can reach the list size, but positions past the list end are
        // skipped. Each item must be a VehicleDataModel. The ids are joined with a comma and a
        // space into one subscription string.
        val vehicleIds: MutableList<String> = mutableListOf()
        (totalVehicleInList..offSetLastVehiclePosition).forEach { position ->
            viewModel.getListAdapter()?.currentList?.takeIf { it.size > position }?.let {
                vehicleIds.add((it[position] as VehicleDataModel).uniqueId)
            }
        }
        val socketFlow = viewModel.vehicleLocationRepository.subscribeToVehicle(vehicleIds.joinToString())
        flow<VehicleTrackSocketModel> {
            socketFlow.collect(SocketJsonTransformer(this))
        }.flowOn(Dispatchers.IO).collect(VehicleSocketCollector(viewModel))
    }
}
