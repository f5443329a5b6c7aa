/*
 * Parses each raw socket string as JSON and forwards only messages whose message.action is
 * "current_coordinate" and whose payload is an object. That payload is decoded by the view model's
 * Gson into a VehicleTrackSocketModel. Any other action, or a message or payload that is not an
 * object, is dropped without logging.
 */
package com.ixlevio.vehicle1.location.fragment

import com.ixlevio.vehicle1.model.VehicleTrackSocketModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import app.helpers.Logger
import org.json.JSONObject

// Forwards only "current_coordinate" payloads; malformed messages are logged and skipped.
internal class WebSocketMessageCollector(
    private val collector: FlowCollector<VehicleTrackSocketModel>,
    private val viewModel: LocationFragmentViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        try {
            val jsonObject = JSONObject(value)
            // JSONObject.get throws when the key is missing, so input lacking message, action or
            // payload ends in the catch below and is logged.
            val message = jsonObject.get("message")
            if (message is JSONObject) {
                val action = message.get("action")
                if (action is String && action == "current_coordinate") {
                    val payload = message.get("payload")
                    if (payload is JSONObject) {
                        val socketModel =
                            viewModel.gson.fromJson(
                                payload.toString(),
                                VehicleTrackSocketModel::class.java,
                            )
                        // An exception thrown downstream by the collector, other than
                        // cancellation, is also caught and logged here.
                        collector.emit(socketModel)
                    }
                }
            }
        } catch (exp: CancellationException) {
            // This is rethrown so that cancelling the collecting coroutine is not swallowed as an
            // ordinary error.
            throw exp
        } catch (exp: Exception) {
            // An exception with a null message is logged as the text "null".
            Logger.logError(exp.message.toString())
        }
    }
}
