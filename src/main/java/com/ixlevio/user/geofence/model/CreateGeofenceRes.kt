/*
 * Gson maps a create reply onto this class: a success flag and the "polygon" object as a Geofence.
 */
package com.ixlevio.user.geofence.model

import com.google.gson.annotations.SerializedName

class CreateGeofenceRes {

    @SerializedName("success")
    var success: Boolean? = false

    @SerializedName("polygon")
    var geofence: Geofence? = null
}
