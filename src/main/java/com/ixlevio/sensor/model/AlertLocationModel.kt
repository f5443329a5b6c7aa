/*
 * Holds a latitude, longitude and address filled by Gson, with the JSON key "long" mapped to lng,
 * and lets the object pass through Android Parcels. The Parcel constructor and writeToParcel must
 * handle the three fields in the same order.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AlertLocationModel(@SerializedName("lat")
                              var lat: Double? = null,
                              @SerializedName("long")
                              var lng: Double? = null,
                              @SerializedName("address")
                              var address: String? = null) : Parcelable {
    /**
     * Reads lat, lng and address in the order writeToParcel wrote them. A null written by
     * writeValue comes back as null, and as? gives null for anything that is not a Double.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(lat)
        parcel.writeValue(lng)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it as the class's static Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<AlertLocationModel> {
        override fun createFromParcel(parcel: Parcel): AlertLocationModel {
            return AlertLocationModel(parcel)
        }

        override fun newArray(size: Int): Array<AlertLocationModel?> {
            return arrayOfNulls(size)
        }
    }
}
