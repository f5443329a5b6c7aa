/*
 * Parcels a service record field by field, so createFromParcel must read in exactly the order
 * writeToParcel writes: id, service date, odometer reading, then unit.
 */
package com.ixlevio.solbeTo.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The service record a completed reminder points at: when it was serviced (epoch seconds) and the
 * odometer then.
 */
data class ServiceRecord(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("serviced_on")
    val serviceDate: Long? = null,
    @SerializedName("odometer_reading")
    val odometerReading: Int? = null,
    @SerializedName("odometer_unit")
    val odometerUnit: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue records a type tag with each value, so a null id, date or reading comes back
        // as null rather than zero.
        parcel.writeValue(id)
        parcel.writeValue(serviceDate)
        parcel.writeValue(odometerReading)
        parcel.writeString(odometerUnit)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ServiceRecord> {
        /**
         * Reads in the written order; the as? casts give null wherever a null was written.
         */
        override fun createFromParcel(parcel: Parcel) = ServiceRecord(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ServiceRecord>(size)
    }
}
