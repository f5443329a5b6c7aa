/*
 * Describes a vehicle type for display, holding a name, an icon id, a type number and two colours,
 * and can be passed between Android components as a Parcelable. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, and CREATOR rebuilds instances through
 * that constructor. equals and hashCode cover all five fields, including the private status bar
 * colour, so two instances built from the same values compare equal.
 */
package vehicle

import android.os.Parcel
import android.os.Parcelable

class VehicleType(
    val vehicleName: String,
    val iconId: Int,
    val type: Int,
    val bgColor: Int,
    private val statusBarColor: Int
) :
    Parcelable {
    /**
     * A null name read from the parcel becomes an empty string, so vehicleName is never null after
     * a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun toString(): String {
        return "VehicleType(vehicleName='$vehicleName', vehicleIconId=$iconId, vehicleType=$type, vehicleBgColor=$bgColor, " +
                "vehicleStatusBarColor=$statusBarColor)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vehicleName)
        parcel.writeInt(iconId)
        parcel.writeInt(type)
        parcel.writeInt(bgColor)
        parcel.writeInt(statusBarColor)
    }

    /**
     * Returning 0 declares that the flattened content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleType) return false
        if (this.vehicleName != other.vehicleName) return false
        if (this.iconId != other.iconId) return false
        if (this.type != other.type) return false
        if (this.bgColor != other.bgColor) return false
        if (this.statusBarColor != other.statusBarColor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = vehicleName.hashCode()
        result = 31 * result + iconId
        result = 31 * result + type
        result = 31 * result + bgColor
        result = 31 * result + statusBarColor
        return result
    }


    companion object CREATOR : Parcelable.Creator<VehicleType> {
        override fun createFromParcel(parcel: Parcel): VehicleType {
            return VehicleType(parcel)
        }

        override fun newArray(size: Int): Array<VehicleType?> {
            return arrayOfNulls(size)
        }
    }
}
