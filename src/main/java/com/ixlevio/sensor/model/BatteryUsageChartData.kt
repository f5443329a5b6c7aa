/*
 * One usage chart point: a date and four optional value-unit readings, read from JSON by Gson and
 * sent through parcels. getValuesForBattery picks three readings as a float array and leaves
 * distance out, while the parcel methods carry all five fields in one fixed order.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BatteryUsageChartData(
    @SerializedName("date") val date: String? = null,
    @SerializedName("energy_consumed") val energyConsumed: EvGraphValueUnitClass? = null,
    @SerializedName("distance") val distance: EvGraphValueUnitClass? = null,
    @SerializedName("normal_charge") val normalCharge: EvGraphValueUnitClass? = null,
    @SerializedName("fast_charge") val fastCharge: EvGraphValueUnitClass? = null
) : Parcelable {
    /**
     * Reads date, consumed, distance, normal and fast charge in writeToParcel's order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(EvGraphValueUnitClass::class.java.classLoader),
        parcel.readParcelable(EvGraphValueUnitClass::class.java.classLoader),
        parcel.readParcelable(EvGraphValueUnitClass::class.java.classLoader),
        parcel.readParcelable(EvGraphValueUnitClass::class.java.classLoader)
    )

    // Consumed, normal-charge and fast-charge values; missing ones count as zero.
    fun getValuesForBattery(): FloatArray {
        // The order is consumed, normal, fast. With consumed 5.2, no normal charge and fast 1.5,
        // the result is [5.2, 0.0, 1.5].
        val list = arrayListOf<Float>()
        list.add(energyConsumed?.value ?: 0f)
        list.add(normalCharge?.value ?: 0f)
        list.add(fastCharge?.value ?: 0f)

        return list.toFloatArray()
    }

    /**
     * The four readings share one type, so changing the order of these writes without changing the
     * constructor would silently swap fields instead of failing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeParcelable(energyConsumed, flags)
        parcel.writeParcelable(distance, flags)
        parcel.writeParcelable(normalCharge, flags)
        parcel.writeParcelable(fastCharge, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BatteryUsageChartData> {
        override fun createFromParcel(parcel: Parcel): BatteryUsageChartData {
            return BatteryUsageChartData(parcel)
        }

        override fun newArray(size: Int): Array<BatteryUsageChartData?> {
            return arrayOfNulls(size)
        }
    }
}
