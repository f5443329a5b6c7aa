/*
 * Gson model holding an id and a value, plus timeStamps, that Android can parcel. Only id and
 * value cross the parcel, written and read in the same order. timeStamps is left out, so a copy
 * rebuilt from a parcel has it null.
 */
package app.performance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import pairs.Pair2

data class AllTimeframe(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("value")
    var value: String? = null,
    var timeStamps: Pair2<Long, Long>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        value = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllTimeframe> {
        override fun createFromParcel(parcel: Parcel): AllTimeframe {
            return AllTimeframe(parcel)
        }

        override fun newArray(size: Int): Array<AllTimeframe?> {
            return arrayOfNulls(size)
        }
    }
}
