package com.ixlevio.solbeTo.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The service record a completed reminder points at.
 */
data class ServiceRecord(
    @SerializedName("id")
    val id: Long? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ServiceRecord> {
        override fun createFromParcel(parcel: Parcel) =
            ServiceRecord(parcel.readValue(Long::class.java.classLoader) as? Long)

        override fun newArray(size: Int) = arrayOfNulls<ServiceRecord>(size)
    }
}
