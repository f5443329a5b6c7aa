/*
 * One temperature chart point: a date string and an optional value, read from JSON by Gson and
 * sent through parcels.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BatteryTempChartData(
    @SerializedName("date") val date: String? = null,
    @SerializedName("temperature") val temp: EvGraphValueUnitClass? = null
) : Parcelable {
    /**
     * Reads date then temperature, the order writeToParcel uses; the class loader lets the
     * framework find the value type's Creator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(EvGraphValueUnitClass::class.java.classLoader)
    )

    /**
     * Null fields are written as null markers and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeParcelable(temp, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BatteryTempChartData> {
        override fun createFromParcel(parcel: Parcel): BatteryTempChartData {
            return BatteryTempChartData(parcel)
        }

        override fun newArray(size: Int): Array<BatteryTempChartData?> {
            return arrayOfNulls(size)
        }
    }
}
