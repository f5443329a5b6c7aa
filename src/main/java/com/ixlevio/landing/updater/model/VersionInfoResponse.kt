/*
 * Carries an update-check result read from JSON and makes it Parcelable, so it can be passed
 * through Bundles or Intents; the parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.ixlevio.landing.updater.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VersionInfoResponse(
	@SerializedName("update_available") var updateAvailable: Boolean = false,
	@SerializedName("next_version") var nextVersion: Int = -1,
	@SerializedName("force_update") var forceUpdate: Boolean = false,
	@SerializedName("app_link") var appLink: String? = null
) : Parcelable {

	/**
	 * Each Boolean is stored as one byte, so any nonzero byte reads back as true.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readByte() != 0.toByte(),
		parcel.readInt(),
		parcel.readByte() != 0.toByte(),
		parcel.readString())

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeByte(if (updateAvailable) 1 else 0)
		parcel.writeInt(nextVersion)
		parcel.writeByte(if (forceUpdate) 1 else 0)
		parcel.writeString(appLink)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The name CREATOR is required because Android finds a Parcelable's creator through a static
	 * field with that name.
	 */
	companion object CREATOR : Parcelable.Creator<VersionInfoResponse> {
		override fun createFromParcel(parcel: Parcel): VersionInfoResponse {
			return VersionInfoResponse(parcel)
		}

		override fun newArray(size: Int): Array<VersionInfoResponse?> {
			return arrayOfNulls(size)
		}
	}
}
