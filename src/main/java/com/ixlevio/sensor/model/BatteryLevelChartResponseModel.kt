/*
 * Carries three optional chart lists named for Gson JSON parsing and copies them across Android
 * parcels; the parcel constructor reads them in the order writeToParcel writes them, and CREATOR
 * rebuilds instances through it.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BatteryLevelChartResponseModel(
    @SerializedName("graph_data") val graphData: List<EvBatteryLevelGraphData>? = null,
    @SerializedName("charging_status") val chargingStatus: List<ChargingStatus>? = null,
    @SerializedName("speed_graph_data") val speedGraphData: List<SpeedGraphData>? = null
) : Parcelable {
    /**
     * A list written as null comes back as null, and each element type's companion serves as its
     * Creator.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(EvBatteryLevelGraphData),
        parcel.createTypedArrayList(ChargingStatus),
        parcel.createTypedArrayList(SpeedGraphData)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(graphData)
        parcel.writeTypedList(chargingStatus)
        parcel.writeTypedList(speedGraphData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BatteryLevelChartResponseModel> {
        override fun createFromParcel(parcel: Parcel): BatteryLevelChartResponseModel {
            return BatteryLevelChartResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<BatteryLevelChartResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
