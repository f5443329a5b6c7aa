/*
 * Holds a server response made of a link and a message, read by Gson from the link and message
 * keys, and makes it Parcelable.
 */
package com.ixlevio.taltazo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaltazoCertiDownloadResponse(
  @SerializedName("link") val link: String? = "",
  @SerializedName("message") val message: String? = "",
) :
  Parcelable {

  /**
   * Reads link, then message, the same order writeToParcel uses; a field written as null is read
   * back as null.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {

    parcel.writeString(link)
    parcel.writeString(message)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android looks up this CREATOR object to rebuild instances from a Parcel.
   */
  companion object CREATOR : Parcelable.Creator<TaltazoCertiDownloadResponse> {
    override fun createFromParcel(parcel: Parcel): TaltazoCertiDownloadResponse {
      return TaltazoCertiDownloadResponse(parcel)
    }

    override fun newArray(size: Int): Array<TaltazoCertiDownloadResponse?> {
      return arrayOfNulls(size)
    }
  }

}
