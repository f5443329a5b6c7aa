/*
 * Describes a geofence read by Gson: a name, a centre whose lat and long arrive as strings, a
 * numeric radius, and a list of Location points under "coordinates".
 */
package com.ixlevio.vehicle1.history.geofencehistorymodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Polygon (
        @Expose
        @SerializedName("name")
        var geofenceHistoryname :String?=null,

        @Expose
        @SerializedName("lat")
        var geofenceHistorylat :String?=null,

        @Expose
        @SerializedName("long")
        var geofenceHistorylong :String?=null,

        @Expose
        @SerializedName("radius")
        var geofenceHistoryradius :Double?=null,

        @Expose
        @SerializedName("coordinates")
        var coordinates : List<Location>? = null
)
