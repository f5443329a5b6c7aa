package com.ixlevio.vehicle1.eta.model

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * This will have 3 properties of a place
 * address, latitude and longitude
 * If you wish you want to  add more properties
 * add them here.
 */
data class LocoPlace(
    var address: String? = null,
    var latitude: Double?,
    var longitude: Double?
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes: address, latitude, longitude.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        // writeValue keeps null coordinates, which a primitive double write could not.
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
    }

    /**
     * Zero means no file descriptors are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up that field to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<LocoPlace> {
        override fun createFromParcel(parcel: Parcel): LocoPlace {
            return LocoPlace(parcel)
        }

        override fun newArray(size: Int): Array<LocoPlace?> {
            return arrayOfNulls(size)
        }
    }
}
