/*
 * Wraps a non-null list of usage chart points so it can be sent through a parcel as one object.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable

data class BatteryUsageChartResponseData(
    val list: ArrayList<BatteryUsageChartData>
) : Parcelable {
    /**
     * Rebuilds the list written by writeToParcel; the cast relies on a list being present, which
     * the non-null list guarantees for such parcels.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(BatteryUsageChartData) as ArrayList<BatteryUsageChartData>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BatteryUsageChartResponseData> {
        override fun createFromParcel(parcel: Parcel): BatteryUsageChartResponseData {
            return BatteryUsageChartResponseData(parcel)
        }

        override fun newArray(size: Int): Array<BatteryUsageChartResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
