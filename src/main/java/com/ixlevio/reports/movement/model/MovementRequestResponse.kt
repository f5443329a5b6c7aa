/*
 * Holds one trip of a movement report as parsed by Gson. Timestamps, coordinates kept as strings,
 * addresses and a distance with its unit are mapped to JSON keys through SerializedName. The
 * Transient fields are skipped by Gson, so after parsing they keep their defaults until set.
 */
package com.ixlevio.reports.movement.model

import com.ixlevio.user.data.model.UnitModel
import com.google.gson.annotations.SerializedName

data class MovementRequestResponse (
        @SerializedName("trip_start_time")
        var tripStartTs:Long = 0,

        @SerializedName("trip_end_time")
        var tripEndTs:Long = 0,

        @SerializedName("start_point_lat")
        var startLatitude:String? = null,

        @SerializedName("start_point_long")
        var startLongitude:String? = null,

        @SerializedName("end_point_lat")
        var endLatitude:String? = null,

        @SerializedName("end_point_long")
        var endLongitude:String? = null,

        @SerializedName("distance_with_unit")
        var distanceWithUnit: UnitModel? = null,

        @SerializedName("start_point_address")
        var startAddress:String? = null,

        @SerializedName("end_point_address")
        var endAddress:String? = null,

        @Transient
        var startTime:String? = null,

        @Transient
        var endTime:String? = null,

        @Transient
        var duration: String? = null
){
        /**
         * These two are declared in the class body, not the constructor, so the data class's
         * equals, hashCode, copy and toString ignore them.
         */
        @Transient var isSelected = false
        @Transient var position = 0
}
