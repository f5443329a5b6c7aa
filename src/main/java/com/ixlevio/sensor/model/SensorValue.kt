package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import ea.c_2

data class SensorValue(
    @c_2("t") val timeStamp: Long? = null,
    @c_2("v") val value: Float? = null,
    @c_2("l") val location: AlertLocationModel? = null,
    @c_2("s") val speed: Float? = null

) : Parcelable {
    /**
     * Only timeStamp and value are read, so location and speed come back as their null defaults
     * after a Parcel round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Float::class.java.classLoader) as? Float,
    )

    /**
     * The write order must match the read order in the Parcel constructor: timeStamp first, then
     * value.
     */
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
