/*
 * Describes a movement of one type over a timeline span, filled by Gson from short JSON keys and
 * sent between Android components as a Parcelable. writeToParcel stores the fields in order; the
 * Parcel constructor, reached through CREATOR, reads them back in that order, keeping nulls.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MovementStatus(
    @SerializedName("type") val type: Int? = null,
    @SerializedName("st") val timelineStartTime: Long? = null,
    @SerializedName("et") val timelineEndTime: Long? = null
) : Parcelable {
    /**
     * Both times are Long, so reading them swapped would pass silently.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(type)
        parcel.writeValue(timelineStartTime)
        parcel.writeValue(timelineEndTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MovementStatus> {
        override fun createFromParcel(parcel: Parcel): MovementStatus {
            return MovementStatus(parcel)
        }

        override fun newArray(size: Int): Array<MovementStatus?> {
            return arrayOfNulls(size)
        }
    }
}
