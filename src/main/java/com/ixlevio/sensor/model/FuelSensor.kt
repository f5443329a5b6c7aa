/*
 * Holds one fuel sensor reading that Gson fills from snake_case JSON keys, and lets it be passed
 * between Android components as a Parcelable. Every property is nullable with a null default, so a
 * missing key leaves null instead of failing.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FuelSensor(
    @SerializedName("sensor_id")
    val sensorId: Long? = null,
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("value")
    val value: Double? = null,
    @SerializedName("unit")
    val unit: String? = null,
    @SerializedName("current_status")
    val currentSensorStatus: String? = null,
    @SerializedName("last_data_rcvd_ts")
    val lastDataReceivedAt: Long? = null
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The numbers go through
     * readValue, so a null written by writeValue comes back as null, and the safe cast turns any
     * other type into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(sensorId)
        parcel.writeString(displayName)
        parcel.writeValue(value)
        parcel.writeString(unit)
        parcel.writeString(currentSensorStatus)
        parcel.writeValue(lastDataReceivedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static CREATOR field, so the companion object must
     * keep this name.
     */
    companion object CREATOR : Parcelable.Creator<FuelSensor> {
        override fun createFromParcel(parcel: Parcel): FuelSensor {
            return FuelSensor(parcel)
        }

        override fun newArray(size: Int): Array<FuelSensor?> {
            return arrayOfNulls(size)
        }
    }
}
