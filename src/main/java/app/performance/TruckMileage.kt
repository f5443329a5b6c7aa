/*
 * Gson model for one truck's mileage, idling and average, parcelled for Android. Its parcel
 * constructor reads fields in the order writeToParcel writes them. The unit object is nested as a
 * Parcelable and loaded through UnitModel's class loader.
 */
package app.performance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

class TruckMileage(
    @SerializedName("truck_id")
    var truckId: Long? = null,
    @SerializedName("mileage_with_unit")
    var mileageWithUnit: UnitModel? = null,
    @SerializedName("idling")
    var idling: Double? = null,
    @SerializedName("average")
    var average: Double? = null
) : Parcelable {
    constructor(parcel: Parcel) : this() {
        truckId = if (parcel.readByte() == 0.toByte()) null else parcel.readLong()
        mileageWithUnit = parcel.readParcelable(UnitModel::class.java.classLoader)
        idling = if (parcel.readByte() == 0.toByte()) null else parcel.readDouble()
        // Same presence-byte test as the lines above, with the condition reversed.
        average = if (parcel.readByte() != 0.toByte()) parcel.readDouble() else null
    }

    // Nullable numbers are written as a presence byte (1 or 0) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // let yields Unit for a non-null value, so the elvis branch writes the 0 byte only when
        // truckId is null. For truckId 7 the parcel gets 1 and then 7L.
        truckId?.let {
            parcel.writeByte(1)
            parcel.writeLong(it)
        } ?: parcel.writeByte(0)
        // A null mileageWithUnit is handled by writeParcelable and read back as null.
        parcel.writeParcelable(mileageWithUnit, flags)
        idling?.let {
            parcel.writeByte(1)
            parcel.writeDouble(it)
        } ?: parcel.writeByte(0)
        average?.let {
            parcel.writeByte(1)
            parcel.writeDouble(it)
        } ?: parcel.writeByte(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TruckMileage> {
        override fun createFromParcel(parcel: Parcel): TruckMileage {
            return TruckMileage(parcel)
        }

        override fun newArray(size: Int): Array<TruckMileage?> {
            return arrayOfNulls(size)
        }
    }
}
