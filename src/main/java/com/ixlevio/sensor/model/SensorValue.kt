/*
 * Holds one timestamped sensor sample with optional location and speed, read by Gson from the
 * single-letter keys "t", "v", "l", "s" and passed between Android components as a Parcelable
 * through CREATOR.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SensorValue(
    @SerializedName("t") val timeStamp: Long? = null,
    @SerializedName("v") val value: Float? = null,
    @SerializedName("l") val location: AlertLocationModel? = null,
    @SerializedName("s") val speed: Float? = null

) : Parcelable {
    /**
     * Reads timeStamp then value, the same order writeToParcel uses; a null or mismatched entry
     * becomes null through as?.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Float::class.java.classLoader) as? Float,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(timeStamp)
        parcel.writeValue(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SensorValue> {
        override fun createFromParcel(parcel: Parcel): SensorValue {
            return SensorValue(parcel)
        }

        override fun newArray(size: Int): Array<SensorValue?> {
            return arrayOfNulls(size)
        }
    }
}
