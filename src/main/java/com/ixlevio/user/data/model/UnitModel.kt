/*
 * Pairs a nullable number with a unit string, read from JSON under the long keys or the short
 * alternates "v" and "u", and renders it as display text at several roundings through app string
 * resources. It moves between Android components as a Parcelable: writeToParcel and the Parcel
 * constructor must use the same field order, and CREATOR rebuilds instances through that
 * constructor. equals and hashCode use only value and unit.
 */
package com.ixlevio.user.data.model

import android.os.Parcel
import android.os.Parcelable
import app.ui.tint.getAppString
import com.google.gson.annotations.SerializedName
import com.ixlevio.R
import app.helpers.TextFormatter

data class UnitModel(
        @SerializedName(value = "value", alternate = ["v"])
        var value: Double? = null,
        @SerializedName(value = "unit", alternate = ["u"])
        var unit: String? = ""
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes, first the value and then the unit; a value written
     * as null reads back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readString()
    )

    /**
     * Null value counts as 0.0 before one-decimal formatting.
     */
    val valueUptoOneDecimalWithUnit: String
        get() {
            return String.format(
                    this.getAppString(
                            R.string.str_s_str),
                    TextFormatter.toOneDecimalString(value ?: 0.0), unit)
        }

    /**
     * toInt truncates toward zero: 12.7 gives 12 and -3.9 gives -3; null gives 0.
     */
    val roundedOffValueWithUnit: String
        get() {
            return String.format(
                    this.getAppString(
                            R.string.int_s_str),
                    value?.toInt() ?: 0, unit)
        }

    /**
     * Passes the Double unrounded, or Int 0 when value is null.
     */
    val valueWithUnit: String
        get() = String.format(this.getAppString(
                R.string.str_s_str), value ?: 0, unit)

    val valueWithFullUnit: String
        get() {
            // Upper- and lower-case "L" become the litres string; any other unit passes through
            // unchanged.
            val fullUnit = when (unit) {
                "L" -> this.getAppString(
                        R.string.litres)
                "l" -> this.getAppString(
                        R.string.litres)
                else -> unit
            }
            return String.format(this.getAppString(
                    R.string.str_s_str), value ?: 0, fullUnit)
        }

    /**
     * Compares only value and unit, consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UnitModel
        if (value != other.value) return false
        if (unit != other.unit) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with multiplier 31; a null field contributes 0.
        var result = value?.hashCode() ?: 0
        result = 31 * result + (unit?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // writeValue is used because value is nullable; the order must match the Parcel
        // constructor.
        parcel.writeValue(value)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR yields the static CREATOR field that Parcelable unpacking looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<UnitModel> {
        override fun createFromParcel(parcel: Parcel): UnitModel {
            return UnitModel(parcel)
        }

        override fun newArray(size: Int): Array<UnitModel?> {
            return arrayOfNulls(size)
        }
    }
}
