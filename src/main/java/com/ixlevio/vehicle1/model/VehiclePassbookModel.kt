/*
 * Holds one vehicle passbook entry read from JSON by Gson: a numeric type code, start, end and
 * event timestamps, a location and meta details; description is transient, so Gson skips it by
 * default.
 */
package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing JSON key leaves type and eventTime at 0 and the rest
 * null.
 */
data class VehiclePassbookModel(
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("event_start_time")
    var eventStartTs: Long? = null,
    @SerializedName("event_end_time")
    var eventEndTs: Long? = null,
    @SerializedName("meta")
    var vehiclePassbookMeta: VehiclePassbookMeta? = null,
    @SerializedName("lat")
    var latitude: Double? = null,
    @SerializedName("long")
    var longitude: Double? = null,
    @SerializedName("event_ts")
    var eventTime: Long? = 0,
    @Transient
    var description: String? = null
) {
    /**
     * CREDIT and DEBIT reuse the values 0 and 1 of the first two alert types.
     */
    companion object {
        const val CREDIT = 0
        const val DEBIT = 1
        const val TYPE_STOPPAGE_ALERT = 0
        const val TYPE_GEOFENCE_ALERT = 1
        const val TYPE_OVERSPEED_ALERT = 2
        const val TYPE_DEVICE_UNPLUGGED_ALERT = 3
        const val TYPE_CARD_EXPENSE = 4
        const val TYPE_DOOR = 5
    }
}
