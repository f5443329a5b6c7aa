package com.ixlevio.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A campaign the server runs in the app, with its call to action; the keys are the JSON's own.
 */
data class Campaign(
    val image_path: String? = null,
    val title: String? = null,
    val description: String? = null,
    val cta: Cta? = null
) : Parcelable {

    data class Cta(val text: String? = null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image_path)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(cta?.text)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Campaign> {
        override fun createFromParcel(parcel: Parcel) = Campaign(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()?.let { Cta(it) }
        )

        override fun newArray(size: Int) = arrayOfNulls<Campaign>(size)
    }
}
