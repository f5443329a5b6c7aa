/*
 * Gson serializes this request body for creating a geofence, splitting the given LatLng into lat
 * and long and keeping the name and radius.
 */
package com.ixlevio.user.geofence.model

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

class GeofenceBuilder(name: String?, radius: Int, latLng: LatLng) {
    @SerializedName("name")
    var name: String? = name
    @SerializedName("radius")
    var radius: Int = radius
    @SerializedName("lat")
    var lat: Double? = latLng.latitude
    @SerializedName("long")
    var lng: Double? = latLng.longitude
}
