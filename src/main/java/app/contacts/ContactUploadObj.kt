/*
 * Wraps a list of Contact objects under the JSON key "contacts" so the batch can go through Gson
 * or travel as a Parcelable. Parceling hands each element to Contact's own writeToParcel and
 * CREATOR.
 */
package app.contacts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ContactUploadObj: Parcelable {

    @SerializedName("contacts")
    private var contacts: List<Contact>? = null

    constructor() {

    }

    fun getContacts(): List<Contact>? {
        return contacts
    }

    fun setContacts(contacts: List<Contact>?) {
        this.contacts = contacts
    }

    override fun toString(): String {
        return "ContactUploadObj{" +
                "contactList=" + contacts +
                '}'
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as a marker that createTypedArrayList turns back into null, so
        // null survives the parcel round trip.
        parcel.writeTypedList(contacts)
    }

    protected constructor(parcel: Parcel) {
        contacts = parcel.createTypedArrayList(Contact.CREATOR)
    }

    companion object CREATOR : Parcelable.Creator<ContactUploadObj> {
        override fun createFromParcel(parcel: Parcel): ContactUploadObj {
            return ContactUploadObj(parcel)
        }

        override fun newArray(size: Int): Array<ContactUploadObj?> {
            return arrayOfNulls(size)
        }
    }
}
