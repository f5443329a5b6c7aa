/*
 * Collects the view model's vehicle socket stream and turns raw messages into track models,
 * suspending until the flow completes or the coroutine is cancelled. Because of flowOn, parsing
 * runs on the IO dispatcher, while the collect block runs in the caller's context.
 */
package app.ixdetix

import com.ixlevio.vehicle1.model.VehicleTrackSocketModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import org.json.JSONException
import org.json.JSONObject

internal class VehicleTrackSocketCollectTask(
    private val vm: IxdeTixViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Parses each socket message and forwards only the ones that map to a track model
        vm.vehicleRepo.connect()
            .transform { value ->
                val jsonObject = try {
                    JSONObject(value)
                } catch (e: JSONException) {
                    // Malformed JSON is dropped silently, so one bad message does not end the
                    // stream.
                    return@transform
                }
                VehicleTrackSocketModel.getObjectFromJson(jsonObject)?.let { trackModel ->
                    emit(trackModel)
                }
            }
            .flowOn(Dispatchers.IO)
            .collect { model ->
                vm.updateVehicleFromSocket(model)
                vm.handleSocketUpdate(model)
            }
    }
}
