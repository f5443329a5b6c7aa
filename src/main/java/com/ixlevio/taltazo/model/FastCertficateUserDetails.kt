/*
 * Carries a user's name, address, vehicle make and chassis number, filled by Gson from the listed
 * JSON keys, and makes it Parcelable so Android components can pass it along.
 */
package com.ixlevio.taltazo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FastCertficateUserDetails(
  @SerializedName("name") val name: String? = "",
  @SerializedName("address") val address: String? = "",
  @SerializedName("vehicle_make") val vehicleMake: String? = "",
  @SerializedName("chassis_number") val chassisNumber: String? = "",

  ) : Parcelable {
  /**
   * Reads the four strings in the same order writeToParcel writes them; changing either order
   * would swap fields.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {

    parcel.writeString(name)
    parcel.writeString(address)
    parcel.writeString(vehicleMake)
    // A null chassis number is written as "", so it returns from a Parcel as "" while the other
    // three fields keep null.
    parcel.writeString(chassisNumber ?: "")
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<FastCertficateUserDetails> {
    override fun createFromParcel(parcel: Parcel): FastCertficateUserDetails {
      return FastCertficateUserDetails(parcel)
    }

    override fun newArray(size: Int): Array<FastCertficateUserDetails?> {
      return arrayOfNulls(size)
    }
  }

}
