/*
 * Carries a timeline's motion totals, mapped by Gson from snake_case keys: distance and average
 * speed as UnitModel, and running, stoppage, offline and idling times as ValueUnitDataClass.
 * equals and hashCode are written by hand over the same five fields.
 */
package com.ixlevio.vehicle1.history.timelineresponsemodel

import com.ixlevio.user.data.model.UnitModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Motion (

        @Expose
        @SerializedName("distance")
        var totalDistance : UnitModel? = null,
        @Expose
        @SerializedName("running_time")
        var totalRunningTime : ValueUnitDataClass?=null,
        @Expose
        @SerializedName("stoppage_time")
        var totalStoppageTime : ValueUnitDataClass?=null,
        @Expose
        @SerializedName("offline_time")
        var offlineTime : ValueUnitDataClass?=null,
        @Expose
        @SerializedName("idling_time")
        var idlingTime : ValueUnitDataClass?=null,
        @Expose
        @SerializedName("average_speed")
        var averageSpeed : UnitModel? = null
) {
        // idlingTime takes no part in equality or hashing
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // A null other gives a null class here, so the method returns false.
                if (javaClass != other?.javaClass) return false

                other as Motion

                // == on nullable fields treats two nulls as equal and otherwise defers to each
                // type's equals.
                if (totalDistance != other.totalDistance) return false
                if (totalRunningTime != other.totalRunningTime) return false
                if (totalStoppageTime != other.totalStoppageTime) return false
                if (offlineTime != other.offlineTime) return false
                if (averageSpeed != other.averageSpeed) return false

                return true
        }

        override fun hashCode(): Int {
                var result = totalDistance?.hashCode() ?: 0
                // Each step multiplies by 31 and adds the next hash, with a null field adding 0;
                // if only averageSpeed is set, the result is that field's hash.
                result = 31 * result + (totalRunningTime?.hashCode() ?: 0)
                result = 31 * result + (totalStoppageTime?.hashCode() ?: 0)
                result = 31 * result + (offlineTime?.hashCode() ?: 0)
                result = 31 * result + (averageSpeed?.hashCode() ?: 0)
                return result
        }
}
