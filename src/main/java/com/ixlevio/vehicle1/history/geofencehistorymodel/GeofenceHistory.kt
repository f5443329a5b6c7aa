/*
 * Gson model of a geofence history response: a success flag plus the list of Alert entries.
 * Equality compares the lists element by element through Alert.equals, so two histories whose
 * alerts differ only in fuel litre values still compare equal.
 */
package com.ixlevio.vehicle1.history.geofencehistorymodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GeofenceHistory(

    @Expose
    @SerializedName("success")
    var geofenceHistorySuccess: Boolean? = null,

    @Expose
    @SerializedName("alerts")
    var alerts: List<Alert>? = null

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GeofenceHistory

        if (geofenceHistorySuccess != other.geofenceHistorySuccess) return false
        if (alerts != other.alerts) return false

        return true
    }

    override fun hashCode(): Int {
        var result = geofenceHistorySuccess?.hashCode() ?: 0
        result = 31 * result + (alerts?.hashCode() ?: 0)
        return result
    }
}
