/*
 * Parcels an icon by hand so that its nested MovementStatusIcon travels inline as a presence flag
 * followed by six URL strings. The Parcel constructor must read exactly what writeToParcel writes,
 * in the same order, ending with dataExpiryTime from BaseModel. A field added on one side must be
 * added at the same place on the other, or every later read shifts.
 */
package com.ixlevio.vehicle1.icon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import model.BaseModel

/**
 * One vehicle icon: its kind, id, whether it is the user's custom icon, and its image URLs. Kept by
 * VehicleIconManager and stored with each vehicle row.
 */
data class VehicleIconDetail(
    @SerializedName("icon_kind")
    var iconKind: String? = null,
    @SerializedName("icon_id")
    var vehicleIconId: Int? = null,
    @SerializedName("is_custom")
    var isCustom: Boolean = false,
    @SerializedName("service_url")
    var serviceUrl: String? = null,
    @SerializedName("movement_status_icon")
    var movementStatusIcon: MovementStatusIcon? = null
) : BaseModel(), Parcelable {

    /**
     * Reads in write order; the cast on readValue restores a null icon id, and isCustom comes back
     * from the 1 or 0 written for it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else MovementStatusIcon().apply {
            running = parcel.readString()
            stopped = parcel.readString()
            deviceOffline = parcel.readString()
            idle = parcel.readString()
            lowGps = parcel.readString()
            default = parcel.readString()
        }
    ) {
        // Read last because it is written last; it belongs to BaseModel, so it is set here rather
        // than through the primary constructor.
        dataExpiryTime = parcel.readLong()
    }

    // Custom icons share a kind with the standard one, so their id tells them apart.
    override fun getUniqueId(): String? = if (isCustom) "${iconKind}_$vehicleIconId" else iconKind

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconKind)
        parcel.writeValue(vehicleIconId)
        parcel.writeInt(if (isCustom) 1 else 0)
        parcel.writeString(serviceUrl)
        // The flag goes first so the reader knows whether six strings follow.
        parcel.writeInt(if (movementStatusIcon == null) 0 else 1)
        movementStatusIcon?.let {
            parcel.writeString(it.running)
            parcel.writeString(it.stopped)
            parcel.writeString(it.deviceOffline)
            parcel.writeString(it.idle)
            parcel.writeString(it.lowGps)
            parcel.writeString(it.default)
        }
        parcel.writeLong(dataExpiryTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VehicleIconDetail> {
        override fun createFromParcel(parcel: Parcel): VehicleIconDetail = VehicleIconDetail(parcel)
        override fun newArray(size: Int): Array<VehicleIconDetail?> = arrayOfNulls(size)
    }
}
