package vehiclelist

import com.ixlevio.vehicle1.model.VehicleTrackSocketModel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import org.json.JSONObject

class SocketJsonTransformer(
    private val downstream: FlowCollector<VehicleTrackSocketModel>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // JSONObject throws on text that is not a JSON object; such a message is skipped, so the
        // flow collecting into this transformer goes on.
        val json = try {
            JSONObject(value)
        } catch (e: JSONException) {
            return
        }

        // Parse the socket message into a track model
        val socketModel = VehicleTrackSocketModel.getObjectFromJson(json)

        // Messages the model cannot parse are skipped, not passed on.
        socketModel?.let { downstream.emit(it) }
    }
}
