/*
 * Plain holder, with no Gson annotations, that pairs a map LatLng with an address and a time.
 * Equality and hashing cover all three fields; latLng and address are var, so changing either
 * after storing an instance in a hash set changes its hash.
 */
package com.ixlevio.vehicle1.history.geofencehistorymodel

import com.google.android.gms.maps.model.LatLng

data class GeofenceLocationDataClass(
    var latLng: LatLng? = null,
    var address: String? = null,
    val time: Long? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GeofenceLocationDataClass

        if (latLng != other.latLng) return false
        if (address != other.address) return false
        if (time != other.time) return false

        return true
    }

    override fun hashCode(): Int {
        var result = latLng?.hashCode() ?: 0
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        return result
    }
}
