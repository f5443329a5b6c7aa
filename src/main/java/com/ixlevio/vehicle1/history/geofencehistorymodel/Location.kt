/*
 * Holds one geofence history point read by Gson from JSON keys "lat", "long" and "address"; every
 * field is nullable and defaults to null.
 */
package com.ixlevio.vehicle1.history.geofencehistorymodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Location (
        @Expose
        @SerializedName("lat")
        var geofenceHistorylat: Double? = null,

        @Expose
        @SerializedName("long")
        var geofenceHistorylong: Double? = null,

        @Expose
        @SerializedName("address")
        var geofenceHistoryaddress: String? = null
)
