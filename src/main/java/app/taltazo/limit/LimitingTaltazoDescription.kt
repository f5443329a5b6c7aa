/*
 * Parcelable, Gson-mapped summary of a limit, with four nullable Long fields defaulting to -1. The
 * parcel constructor reads fields in the exact order writeToParcel writes them, and CREATOR lets
 * Android rebuild instances from a Parcel.
 */
package app.taltazo.limit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LimitingTaltazoDescription(
    @SerializedName("name")
    val name: String = "",

    @SerializedName("amount")
    val amount: Float = -1f,

    @SerializedName("amount_spent")
    val amountSpent: Long? = -1,

    @SerializedName("active_since")
    val activeSince: Long? = -1,

    @SerializedName("deactivated_at")
    val deactivatedAt: Long? = -1,

    @SerializedName("breached_at")
    val breachedAt: Long? = -1,

    @SerializedName("limit_type")
    val limitingType: Int = -1
) : Parcelable {

    /**
     * Reading out of order would shift every later field; a Long written as null comes back null
     * through the as? cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readFloat(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readInt()
    )

    override fun describeContents() = 0

    /**
     * writeValue is used for the Longs so a null survives the round trip, which writeLong could
     * not carry.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeFloat(amount)
        parcel.writeValue(amountSpent)
        parcel.writeValue(activeSince)
        parcel.writeValue(deactivatedAt)
        parcel.writeValue(breachedAt)
        parcel.writeInt(limitingType)
    }

    companion object CREATOR : Parcelable.Creator<LimitingTaltazoDescription> {
        override fun createFromParcel(parcel: Parcel): LimitingTaltazoDescription =
            LimitingTaltazoDescription(parcel)

        override fun newArray(size: Int): Array<LimitingTaltazoDescription?> = arrayOfNulls(size)
    }
}
