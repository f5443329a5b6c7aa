/*
 * Groups three alert lists, mapped by Gson from the JSON keys "9", "10" and "11". Each list is
 * parcelled as a typed list of AlertsDataModel and read back in the order it was written.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Alerts(
        @SerializedName("9")
        val ignitionOffAlert: List<AlertsDataModel>? = null,
        @SerializedName("10")
        val refuelingAlert: List<AlertsDataModel>? = null,
        @SerializedName("11")
        val possibleFuelTheftAlert: List<AlertsDataModel>? = null
) : Parcelable {
    /**
     * createTypedArrayList rebuilds each element through AlertsDataModel.CREATOR. It returns null
     * when writeTypedList was given a null list, so an absent group stays null.
     */
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(AlertsDataModel.CREATOR),
            parcel.createTypedArrayList(AlertsDataModel.CREATOR),
            parcel.createTypedArrayList(AlertsDataModel.CREATOR)) {
    }

    /**
     * The order of ignition-off, refueling and possible fuel theft must match the constructor
     * above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(ignitionOffAlert)
        parcel.writeTypedList(refuelingAlert)
        parcel.writeTypedList(possibleFuelTheftAlert)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Alerts> {
        override fun createFromParcel(parcel: Parcel): Alerts {
            return Alerts(parcel)
        }

        override fun newArray(size: Int): Array<Alerts?> {
            return arrayOfNulls(size)
        }
    }
}
