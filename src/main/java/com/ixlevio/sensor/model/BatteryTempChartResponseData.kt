/*
 * Wraps a non-null list of temperature points so the whole list travels as one Parcelable, written
 * and read as a typed list.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable

data class BatteryTempChartResponseData(
    val list:ArrayList<BatteryTempChartData>
): Parcelable {
    /**
     * The cast assumes a list is present, which holds for parcels made by writeToParcel because
     * list is never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(BatteryTempChartData) as ArrayList<BatteryTempChartData>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BatteryTempChartResponseData> {
        override fun createFromParcel(parcel: Parcel): BatteryTempChartResponseData {
            return BatteryTempChartResponseData(parcel)
        }

        override fun newArray(size: Int): Array<BatteryTempChartResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
