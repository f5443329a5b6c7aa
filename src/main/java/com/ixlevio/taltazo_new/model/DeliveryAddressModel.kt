/*
 * Holds a delivery address read from JSON through Gson names and passes it between Android
 * components as a Parcelable. The parcel constructor and writeToParcel must handle the seven
 * fields in the same order.
 */
package com.ixlevio.taltazo_new.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryAddressModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("pincode")
    val pincode: Int?,
    @SerializedName("house_number")
    val house_number: String?,
    @SerializedName("address_line_1")
    val address_line_1: String?,
    @SerializedName("complete_address")
    val complete_address: String?,
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. readValue keeps a written null Int as
     * null. Reordering either side would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue is used for the nullable Ints so null survives the round trip, which writeInt
        // could not do.
        parcel.writeValue(id)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeValue(pincode)
        parcel.writeString(house_number)
        parcel.writeString(address_line_1)
        parcel.writeString(complete_address)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, the static field Android looks up to rebuild the object from
     * a parcel.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryAddressModel> {
        override fun createFromParcel(parcel: Parcel): DeliveryAddressModel {
            return DeliveryAddressModel(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryAddressModel?> {
            return arrayOfNulls(size)
        }
    }
}
