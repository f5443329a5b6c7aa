/*
 * Holds one reported location point parsed from JSON, keeping the coordinates as strings and
 * building a map LatLng from them only on request.
 */
package com.ixlevio.reports.model

import com.google.android.gms.maps.model.LatLng
import com.ixlevio.user.data.model.UnitModel
import com.google.gson.annotations.SerializedName
import app.helpers.TextFormatter

data class ReportLocation(
    @SerializedName("lat")
    var latitude: String? = null,

    @SerializedName("long")
    var longitude: String? = null,

    @SerializedName("received_at")
    var receivedTs: Long? = null,

    @SerializedName("orientation")
    var orientation: Float? = 0.0f,

    @SerializedName("speed_with_unit")
    var speed: UnitModel? = null,

    @SerializedName("address")
    var address: String? = null

) {
    fun getLatLng(): LatLng? {
        // Copying the mutable properties into locals lets the compiler smart-cast them to non-null
        // for the checks and conversion below.
        val lt = latitude
        val lg = longitude
        // Returns null when either coordinate is missing or fails TextFormatter.isNumeric, so
        // callers must handle a point that cannot be placed.
        return if (lt != null && lg != null && TextFormatter.isNumeric(
                lt
            ) && TextFormatter.isNumeric(lg)
        )
            return LatLng(
                lt.toDouble(),
                lg.toDouble()
            )
        else
            null
    }
}
