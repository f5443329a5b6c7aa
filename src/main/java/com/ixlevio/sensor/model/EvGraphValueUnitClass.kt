/*
 * Carries a float value and its unit between Android components by writing both fields to a Parcel
 * and rebuilding them, in the same order, through the CREATOR companion.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable

data class EvGraphValueUnitClass(
    val value: Float? = null,
    val unit: String? = null
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes, value first and then unit; readValue gives back
     * null when a null value was written, and swapping the order would mismatch the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(value)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EvGraphValueUnitClass> {
        override fun createFromParcel(parcel: Parcel): EvGraphValueUnitClass {
            return EvGraphValueUnitClass(parcel)
        }

        override fun newArray(size: Int): Array<EvGraphValueUnitClass?> {
            return arrayOfNulls(size)
        }
    }
}
