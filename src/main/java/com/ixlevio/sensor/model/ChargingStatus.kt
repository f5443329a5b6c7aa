/*
 * Carries a charging type with start and end times and passes it between Android components as a
 * Parcelable. The write and read sides must keep the same field order: type, then start, then end.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ChargingStatus(
    @SerializedName("charging_type")
    val chargingType: String? = null,
    @SerializedName("start_time")
    val startTime: Long? = null,
    @SerializedName("end_time")
    val endTime: Long? = null
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; readValue gives back null for a written
     * null, which the safe cast keeps as a null Long.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chargingType)
        parcel.writeValue(startTime)
        parcel.writeValue(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChargingStatus> {
        override fun createFromParcel(parcel: Parcel): ChargingStatus {
            return ChargingStatus(parcel)
        }

        override fun newArray(size: Int): Array<ChargingStatus?> {
            return arrayOfNulls(size)
        }
    }
}
