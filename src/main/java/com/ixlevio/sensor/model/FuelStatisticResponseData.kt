/*
 * Wraps a fuel statistics response: a success flag and the graph payload, which Gson reads from
 * the success and data keys. The object can be passed between Android components as a Parcelable.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FuelStatisticResponseData(
    @SerializedName("success")
    val isSuccess: Boolean? = null,
    @SerializedName("data")
    val data: FuelGraphDataModel? = null
) : Parcelable {
    /**
     * Reads the flag first and then the nested payload, matching the order in writeToParcel. The
     * nested read uses the class loader of FuelGraphDataModel so that its creator can be found.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readParcelable(FuelGraphDataModel::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(isSuccess)
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FuelStatisticResponseData> {
        override fun createFromParcel(parcel: Parcel): FuelStatisticResponseData {
            return FuelStatisticResponseData(parcel)
        }

        override fun newArray(size: Int): Array<FuelStatisticResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
