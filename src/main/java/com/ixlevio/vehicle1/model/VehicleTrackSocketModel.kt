/*
 * Turns a socket JSON frame into one vehicle position sample. It reads the "message" object and
 * accepts the frame only when that object's "action" equals "current_coordinate". It then maps the
 * "payload" object onto the nullable fields with Gson. Any other frame gives null.
 */
package com.ixlevio.vehicle1.model

import com.google.gson.Gson
import app.helpers.AppLogger
import org.json.JSONObject

data class VehicleTrackSocketModel(
    val latitude: Double?,
    val longitude: Double?,
    val orientation: Float?,
    val speed: Double?,
    val timestamp: Long?,
    val motionStatusEnum: Int?,
    val motionStatus: String?,
    val vid: Long?,
    val msSinceSec: Long?
) {
    companion object {
        const val message = "message"
        const val action = "action"
        const val payload = "payload"
        const val current_coordinate = "current_coordinate"
        /**
         * Returns null when the action differs or the payload is not a JSON object. JSONObject.get
         * throws on a missing key, so a frame without "message" also ends in the catch and returns
         * null.
         */
        fun getObjectFromJson(json: JSONObject): VehicleTrackSocketModel? {
            var currentCoordinate: VehicleTrackSocketModel? = null
            try {
                (json.get(message) as? JSONObject).also { messageObject ->
                    if ((messageObject?.get(action) as? String) == current_coordinate) {
                        (messageObject?.get(payload) as? JSONObject).also { coordinateObject ->
                            currentCoordinate = coordinateObject?.let {
                                // Gson matches payload keys to property names, so a key missing
                                // from the payload leaves that field null.
                                Gson().fromJson<VehicleTrackSocketModel>(
                                    it.toString(),
                                    VehicleTrackSocketModel::class.java
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // The exception message is logged and the null initial value is returned.
                AppLogger.log(e.message.toString())
            }
            return currentCoordinate
        }
    }
}
