/*
 * One bar of a battery level chart: power in kilowatts, a time label and a mutable bar color,
 * passed between Android components as a Parcelable.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EvBatteryLevelGraphData(
    val kilowatts: Double? = null,
    val time: String? = null,
    var barColor : Int = 0
) : Parcelable {
    /**
     * Reads kilowatts, time, then color, matching writeToParcel; a new field must be added to both
     * at the same position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(kilowatts)
        parcel.writeString(time)
        parcel.writeInt(barColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EvBatteryLevelGraphData> {
        override fun createFromParcel(parcel: Parcel): EvBatteryLevelGraphData {
            return EvBatteryLevelGraphData(parcel)
        }

        override fun newArray(size: Int): Array<EvBatteryLevelGraphData?> {
            return arrayOfNulls(size)
        }
    }
}
