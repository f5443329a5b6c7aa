/*
 * Carries one fuel report that Gson fills from the JSON keys named in the annotations, and that
 * Android components pass to each other as a Parcelable. writeToParcel writes the eighteen fields
 * in declaration order. The secondary constructor, called by CREATOR, reads them back in that same
 * order. Any field that is added, removed or reordered must change on both sides together.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

/**
 * Every field is nullable, so even showCanData, whose default is false, can arrive null.
 * averageSpeed is the only field that can be reassigned after construction.
 */
data class FuelGraphDataModel(

        @SerializedName("distance_travelled")
        val distanceTravelled: UnitModel? = null,

        @SerializedName("movement_status")
        val movementStatus: List<MovementStatus>? = null,

        @SerializedName("alerts")
        val alerts: Alerts? = null,

        @SerializedName("sensors")
        val sensors: List<SensorValue>? = null,

        @SerializedName("fuel_consumption")
        val fuelConsumption: UnitModel? = null,

        @SerializedName("average_speed")
        var averageSpeed: UnitModel? = null,

        @SerializedName("fuel_efficiency")
        val fuelEfficiency: UnitModel? = null,

        @SerializedName("sensor_name")
        val sensorName: String? = null,

        @SerializedName("display_number")
        val displayNumber: String? = null,

        @SerializedName("fuel_unit")
        val fuelUnit: String? = null,

        @SerializedName("Speed_unit")
        val SpeedUnit: String? = null,

        @SerializedName("fuel_sensors")
        val fuelSensors: List<FuelSensor>? = null,

        @SerializedName("fuel_capacity")
        val fuelCapacity: UnitModel? = null,

        @SerializedName("installation_ts")
        val installationTs: Long? = null,

        @SerializedName("refuel")
        val totalRefuel: UnitModel? = null,

        @SerializedName("fuel_theft")
        val totalFuelTheft: UnitModel? = null,

        @SerializedName("capacity_update_ts")
        val fuelCapacityUpdatedTs: Long? = null,

        @SerializedName("show_can_data")
        val showCanData: Boolean? = false

) : Parcelable {
    // Values are read by position, so this order must mirror writeToParcel exactly, or later reads
    // get the wrong types. A list written as null comes back null, and each list is rebuilt with
    // its element type's companion as creator. The boxed Long and Boolean slots use a safe cast,
    // so a written null yields null.
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(UnitModel::class.java.classLoader),
            parcel.createTypedArrayList(MovementStatus),
            parcel.readParcelable(Alerts::class.java.classLoader),
            parcel.createTypedArrayList(SensorValue),
            parcel.readParcelable(UnitModel::class.java.classLoader),
            parcel.readParcelable(UnitModel::class.java.classLoader),
            parcel.readParcelable(UnitModel::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(FuelSensor),
            parcel.readParcelable(UnitModel::class.java.classLoader),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readParcelable(UnitModel::class.java.classLoader),
            parcel.readParcelable(UnitModel::class.java.classLoader),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    // writeParcelable also records each child's class name so that readParcelable can find it.
    // writeValue tags each boxed value with its type, which keeps null distinct from zero or
    // false.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(distanceTravelled, flags)
        parcel.writeTypedList(movementStatus)
        parcel.writeParcelable(alerts, flags)
        parcel.writeTypedList(sensors)
        parcel.writeParcelable(fuelConsumption, flags)
        parcel.writeParcelable(averageSpeed, flags)
        parcel.writeParcelable(fuelEfficiency, flags)
        parcel.writeString(sensorName)
        parcel.writeString(displayNumber)
        parcel.writeString(fuelUnit)
        parcel.writeString(SpeedUnit)
        parcel.writeTypedList(fuelSensors)
        parcel.writeParcelable(fuelCapacity, flags)
        parcel.writeValue(installationTs)
        parcel.writeParcelable(totalRefuel, flags)
        parcel.writeParcelable(totalFuelTheft, flags)
        parcel.writeValue(fuelCapacityUpdatedTs)
        parcel.writeValue(showCanData)
    }

    // Zero means the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // A companion named CREATOR becomes the static field Android looks up to rebuild instances
    // from a parcel.
    companion object CREATOR : Parcelable.Creator<FuelGraphDataModel> {
        override fun createFromParcel(parcel: Parcel): FuelGraphDataModel {
            return FuelGraphDataModel(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<FuelGraphDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
