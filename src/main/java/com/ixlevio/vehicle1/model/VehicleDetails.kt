/*
 * Parcels the display number and icon kind as strings, and the icon details as a Gson JSON string
 * instead of using VehicleIconDetail's own Parcelable code.
 */
package com.ixlevio.vehicle1.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail

/**
 * A vehicle's icon details, fetched by device id and handed to the icon screen in its intent.
 */
data class VehicleDetails(
    @SerializedName("display_number")
    var displayNumber: String? = null,
    @SerializedName("icon_kind")
    var iconKind: String? = null,
    @SerializedName("icon_details")
    var iconDetails: VehicleIconDetail? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayNumber)
        parcel.writeString(iconKind)
        // Null icon details are written as a null string, which createFromParcel turns back into
        // null without parsing.
        parcel.writeString(iconDetails?.let { Gson().toJson(it) })
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<VehicleDetails> {
        /**
         * Reads the three strings in the order written and parses the third back into a
         * VehicleIconDetail with Gson.
         */
        override fun createFromParcel(parcel: Parcel) = VehicleDetails(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()?.let { Gson().fromJson(it, VehicleIconDetail::class.java) }
        )

        override fun newArray(size: Int) = arrayOfNulls<VehicleDetails>(size)
    }
}
