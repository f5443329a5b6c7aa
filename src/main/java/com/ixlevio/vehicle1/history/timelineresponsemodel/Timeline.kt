/*
 * Describes one timeline segment that Gson reads from snake_case keys: start and end timestamps,
 * coordinate and address strings, a distance as UnitModel and movement statuses. Hand-written
 * equals and hashCode replace the data-class ones and use the same eight fields, so equal
 * instances always hash alike.
 */
package com.ixlevio.vehicle1.history.timelineresponsemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

data class Timeline(
        @Expose
        @SerializedName("started_ts")
        var startedTs: Int? = null,

        @Expose
        @SerializedName("ended_ts")
        var endedTs: Int? = null,

        @Expose
        @SerializedName("end_coordinates")
        var endCoordinates: String? = null,

        @Expose
        @SerializedName("start_coordinates")
        var startCoordinates: String? = null,

        @Expose
        @SerializedName("distance")
        var distance: UnitModel? = null,

        @Expose
        @SerializedName("movement_status")
        var movementStatus: String? = null,

        @SerializedName("sub_status")
        var subMotionStatus: String? = null,

        @Expose
        @SerializedName("end_address")
        var endAddress: String? = null,

        @Expose
        @SerializedName("start_address")
        var startAddress: String? = null

) {
    // subMotionStatus takes no part in equality or hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs an exact runtime class match, so a subclass never equals a Timeline, and a null
        // other returns false here.
        if (javaClass != other?.javaClass) return false
        other as Timeline
        if (startedTs != other.startedTs) return false
        if (endedTs != other.endedTs) return false
        if (endCoordinates != other.endCoordinates) return false
        if (startCoordinates != other.startCoordinates) return false
        if (distance != other.distance) return false
        if (movementStatus != other.movementStatus) return false
        if (endAddress != other.endAddress) return false
        if (startAddress != other.startAddress) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with a 31 multiplier, and a null field adds 0. For example, startedTs=1
        // and endedTs=2 give 1*31+2=33 before the six remaining steps, which may overflow and
        // wrap.
        var result = startedTs ?: 0
        result = 31 * result + (endedTs ?: 0)
        result = 31 * result + (endCoordinates?.hashCode() ?: 0)
        result = 31 * result + (startCoordinates?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (movementStatus?.hashCode() ?: 0)
        result = 31 * result + (endAddress?.hashCode() ?: 0)
        result = 31 * result + (startAddress?.hashCode() ?: 0)
        return result
    }
}
