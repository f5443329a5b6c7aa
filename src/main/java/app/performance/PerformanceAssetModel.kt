/*
 * Gson model for one performance asset with its timeframes and per-truck rows, parcelled field by
 * field. The parcel constructor must read exactly the sequence writeToParcel writes. Nullable
 * numbers travel as a presence byte followed by the value, and the two lists use the nested types'
 * CREATORs.
 */
package app.performance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PerformanceAssetModel(
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("unit")
    var unit: String? = null,
    @SerializedName("expand")
    var expand: Boolean? = null,
    @SerializedName("timeframe")
    var timeframe: String? = null,
    @SerializedName("max_end_time")
    var maxEndTime: Long? = null,
    @SerializedName("all_timeframes")
    var allTimeframes: List<AllTimeframe>? = null,
    @SerializedName("data")
    var data: List<TruckMileage>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this() {
        // A 0 byte means type was null and no int follows; 1 means an int follows.
        type = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
        title = parcel.readString()
        unit = parcel.readString()
        val readByte = parcel.readByte()
        // Decodes the three-way flag: 0 gives null, 1 gives true, and 2 falls to false because it
        // is not 1.
        expand = if (readByte == 0.toByte()) null else readByte == 1.toByte()
        timeframe = parcel.readString()
        maxEndTime = if (parcel.readByte() != 0.toByte()) parcel.readLong() else null
        // Reads back lists written by writeTypedList; a null list is written with a negative
        // length and comes back as null.
        allTimeframes = parcel.createTypedArrayList(AllTimeframe)
        data = parcel.createTypedArrayList(TruckMileage)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            type?.let { parcel.writeInt(it) }
        }
        parcel.writeString(title)
        parcel.writeString(unit)
        // 0 = null, 1 = true, 2 = false
        val expandFlag = when (expand) {
            true -> 1
            false -> 2
            else -> 0
        }
        parcel.writeByte(expandFlag.toByte())
        parcel.writeString(timeframe)
        if (maxEndTime == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            // Inside the else, let always runs, since maxEndTime was just checked to be non-null.
            maxEndTime?.let { parcel.writeLong(it) }
        }
        parcel.writeTypedList(allTimeframes)
        parcel.writeTypedList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PerformanceAssetModel> {
        override fun createFromParcel(parcel: Parcel): PerformanceAssetModel {
            return PerformanceAssetModel(parcel)
        }

        override fun newArray(size: Int): Array<PerformanceAssetModel?> {
            return arrayOfNulls(size)
        }
    }
}
