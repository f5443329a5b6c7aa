/*
 * Describes one alert: a value with its unit, start, end and event times, and up to three
 * AlertLocationModel places, filled by Gson from short JSON keys. Eight fields are parcelled in a
 * fixed order that writeToParcel and the Parcel constructor share, so adding or moving a field
 * means changing both.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AlertsDataModel(
        @SerializedName("v")
        val value: Float? = null,
        @SerializedName("u")
        val unit: String? = null,
        @SerializedName("st")
        val startTime: Long? = null,
        @SerializedName("et")
        val endTime: Long? = null,
        @SerializedName("t")
        val timeStamp: Long? = null,
        @SerializedName("sl")
        val startLocation: AlertLocationModel? = null,
        @SerializedName("el")
        val endLocation: AlertLocationModel? = null,
        @SerializedName("l")
        val eventLocation: AlertLocationModel? = null
) : Parcelable {
    /**
     * Nullable numbers are read with readValue and cast with as?, so a null that was written stays
     * null. Locations are rebuilt through AlertLocationModel's CREATOR, using its class loader.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Float::class.java.classLoader) as? Float,
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readParcelable(AlertLocationModel::class.java.classLoader),
            parcel.readParcelable(AlertLocationModel::class.java.classLoader),
            parcel.readParcelable(AlertLocationModel::class.java.classLoader)) {
    }

    /**
     * writeParcelable writes a null location as null, and it is restored as null. The flags are
     * passed on to the nested writes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(value)
        parcel.writeString(unit)
        parcel.writeValue(startTime)
        parcel.writeValue(endTime)
        parcel.writeValue(timeStamp)
        parcel.writeParcelable(startLocation, flags)
        parcel.writeParcelable(endLocation, flags)
        parcel.writeParcelable(eventLocation, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlertsDataModel> {
        override fun createFromParcel(parcel: Parcel): AlertsDataModel {
            return AlertsDataModel(parcel)
        }

        override fun newArray(size: Int): Array<AlertsDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
