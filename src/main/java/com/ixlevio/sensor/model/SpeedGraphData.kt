/*
 * Carries one speed sample for a graph, with its time, unit and end time, and lets it pass through
 * an Android Parcel. The constructor that takes a Parcel must read the fields in the same order
 * that writeToParcel writes them.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SpeedGraphData(
    val speed: Double? = null,
    val time: Long? = null,
    val unit: String? = null,
    @SerializedName("end_time") val endTime: String? = null
) : Parcelable {

    /**
     * Pairing readValue with writeValue keeps nulls for speed and time, and the safe casts turn a
     * value of any other type into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(speed)
        parcel.writeValue(time)
        parcel.writeString(unit)
        parcel.writeString(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpeedGraphData> {
        override fun createFromParcel(parcel: Parcel): SpeedGraphData {
            return SpeedGraphData(parcel)
        }

        override fun newArray(size: Int): Array<SpeedGraphData?> {
            return arrayOfNulls(size)
        }
    }
}
