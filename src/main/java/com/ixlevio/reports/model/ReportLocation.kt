package com.ixlevio.reports.model

import com.google.android.gms.maps.model.LatLng
import com.ixlevio.user.data.model.UnitModel
import ea.c_2
import app.helpers.TextFormatter

data class ReportLocation(
    @c_2("lat")
    var latitude: String? = null,

    @c_2("long")
    var longitude: String? = null,

    @c_2("received_at")
    var receivedTs: Long? = null,

    @c_2("orientation")
    var orientation: Float? = 0.0f,

    @c_2("speed_with_unit")
    var speed: UnitModel? = null,

    @c_2("address")
    var address: String? = null

) {
    /**
     * Returns null when either coordinate is missing or not numeric, so callers must handle a
     * location with no map position.
     */
    fun getLatLng(): LatLng? {
        val lt = latitude
        val lg = longitude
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
