/*
 * Models a contact that Gson can serialize and that Android components can pass around as a
 * Parcelable, holding emails and numbers as string lists. Equality and hashing use only id, while
 * ordering uses only displayName, so two contacts can compare as equal in order yet not be equal.
 */
package app.contacts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Contact : Parcelable, Comparable<Contact> {
    private val id: Long

    @SerializedName("name")
    lateinit var displayName: String

    @SerializedName("emails")
    private var emails: ArrayList<String> = ArrayList()

    @SerializedName("numbers")
    private var numbers: ArrayList<String> = ArrayList()

    constructor(id: Long) {
        this.id = id
    }

    /**
     * Sorts by displayName with String.compareTo, which is case-sensitive. Both contacts must have
     * displayName set, or the lateinit access throws.
     */
    override fun compareTo(o: Contact): Int {
        return this.displayName.compareTo(o.displayName)
    }

    fun getEmails() = emails

    fun getNumbers() = numbers

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        if (id != (other as Contact).id) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the high 32 bits of id into the low ones before cutting to Int. For example, id 5
        // gives 5, and id 2^32 gives 0x1_0000_0001, which truncates to 1.
        return (id xor (id ushr 32)).toInt()
    }

    override fun toString(): String {
        return "{name = ${displayName}, numbers = $numbers, emails= $emails}"
    }

    /**
     * Parcelable constructors used to unmarshall the Object
     */
    protected constructor(parcel: Parcel) {
        // Reads the fields in the same order that writeToParcel writes them. A null name becomes
        // an empty string, and null lists become empty lists.
        id = parcel.readLong()
        displayName = parcel.readString() ?: ""
        emails = parcel.createStringArrayList() ?: ArrayList()
        numbers = parcel.createStringArrayList() ?: ArrayList()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(displayName)
        dest.writeStringList(emails)
        dest.writeStringList(numbers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact {
            return Contact(parcel)
        }

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }
}
