/*
 * Holds an attachment's six optional fields and passes them through Android Parcels, with value
 * equality over all six.
 */
package attachments

import android.os.Parcel
import android.os.Parcelable

class Attachment(
    val uri: String? = null,
    val name: String? = null,
    val size: Int? = null,
    var type: String? = null,
    val path: String? = null,
    val timestamp: Long? = null
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uri)
        parcel.writeString(name)
        // writeValue keeps a null size or timestamp distinct from a number, which writeInt or
        // writeLong could not; readValue returns it as a boxed Int or Long.
        parcel.writeValue(size)
        parcel.writeString(type)
        parcel.writeString(path)
        parcel.writeValue(timestamp)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Attachment
        if (uri != other.uri) return false
        if (name != other.name) return false
        if (size != other.size) return false
        if (type != other.type) return false
        if (path != other.path) return false
        if (timestamp != other.timestamp) return false
        return true
    }

    /**
     * Mixes the same six fields that equals compares, so equal attachments hash alike; a null
     * field adds 0.
     */
    override fun hashCode(): Int {
        var result = uri?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (size ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs a static CREATOR, so the companion carries that name.
     */
    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            return Attachment(parcel)
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }
}
/**
 * Attachment2 is another name for the same class, not a separate type.
 */
typealias Attachment2 = Attachment
