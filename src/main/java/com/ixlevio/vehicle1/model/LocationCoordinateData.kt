/*
 * Mutable timestamped coordinate that can be turned into a map LatLng.
 */
package com.ixlevio.vehicle1.model

import com.google.android.gms.maps.model.LatLng

data class LocationCoordinateData(var lat: Double, var lng: Double, var ts: Long) {
    /**
     * Creates a fresh LatLng on every call, and ts is dropped.
     */
    fun getLatLng(): LatLng {
        return LatLng(lat, lng)
    }
}
