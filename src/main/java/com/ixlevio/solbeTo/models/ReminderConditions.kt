/*
 * Reminder condition that Gson maps from JSON keys such as kind and alert_value, and that Android
 * can pass between components as a Parcelable. Every field is nullable. The Parcel constructor and
 * writeToParcel handle the seven fields in one fixed order, and CREATOR rebuilds instances through
 * that constructor.
 */
package com.ixlevio.solbeTo.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReminderConditions(
    @SerializedName(value = "id") var reminderId: Long?,
    @SerializedName(value = "kind") var kind: Int?,
    @SerializedName(value = "alert_value") var value: Long?,
    @SerializedName(value = "alert_unit") var unit: Int?,
    @SerializedName(value = "alert_advance_value") var valueInAdvance: Long?,
    @SerializedName(value = "alert_advance_unit") var unitInAdvance: Int?,
    @SerializedName(value = "elapsed_diff") var elapsedDiff: Long?,
) : Parcelable {
    /**
     * Reads the values in the same order writeToParcel writes them, so reordering either one alone
     * would shift values into the wrong fields; a null stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(reminderId)
        parcel.writeValue(kind)
        parcel.writeValue(value)
        parcel.writeValue(unit)
        parcel.writeValue(valueInAdvance)
        parcel.writeValue(unitInAdvance)
        parcel.writeValue(elapsedDiff)
    }

    override fun describeContents(): Int {
        // Zero tells Android that no file descriptors are among the fields.
        return 0
    }

    /**
     * Named CREATOR because Android looks up this static field when it unparcels a
     * ReminderConditions.
     */
    companion object CREATOR : Parcelable.Creator<ReminderConditions> {
        override fun createFromParcel(parcel: Parcel): ReminderConditions {
            return ReminderConditions(parcel)
        }

        override fun newArray(size: Int): Array<ReminderConditions?> {
            return arrayOfNulls(size)
        }
    }


}
