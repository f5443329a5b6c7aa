/*
 * Holds one vehicle's position record as Gson maps it from JSON, with coordinates kept as strings;
 * getLatLng parses them into a map LatLng, while the other fields carry distance, time, heading,
 * route points and icon data unchanged.
 */
package com.ixlevio.assetlocator.model

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail

class VehicleLocation {

    @SerializedName("distance_with_unit")
    var distance: UnitModel? = null

    @SerializedName("vehicle_number")
    var vehicleNumber: String? = null

    @SerializedName("lat")
    var lat: String? = null

    @SerializedName("long")
    var long: String? = null

    @SerializedName("icon_kind")
    var icon_kind: String? = null

    @SerializedName("polyline_points")
    var polylinePoints: String? = null

    @SerializedName("time")
    var time: Int? = null

    @SerializedName("orientation")
    var orientation: String? = null

    @SerializedName("id")
    var vehicleId: Long? = 0L

    @SerializedName("icon_details")
    var iconDetails: VehicleIconDetail? = null

    /**
     * Throws if lat or long is null, and NumberFormatException if either string is not a decimal
     * number.
     */
    fun getLatLng(): LatLng {
        return LatLng(lat!!.toDouble(), long!!.toDouble())
    }
}
