/*
 * Gson fills a geofence record from JSON, and Parcelable lets it pass between Android components.
 * writeToParcel and the parcel constructor must keep the same field order: id, name, lat, lng,
 * radius, updatedAt, then a LatLng built by getLatLng, which turns the string coordinates into
 * doubles.
 */
package com.ixlevio.user.geofence.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

class Geofence : Parcelable {
    @SerializedName("id")
    internal var id: Int? = null

    @SerializedName("name")
    internal var name: String? = null

    @SerializedName("lat")
    internal var lat: String? = null

    @SerializedName("long")
    internal var lng: String? = null

    @SerializedName("radius")
    internal var radius: Int? = null

    /**
     * This list is not written to or read from the parcel, so it is null after unparceling.
     */
    @SerializedName("bounding_box")
    internal var boundingBox: List<BoundingBox>? = null

    @SerializedName("updated_at")
    internal var updatedAt: Long? = null


    /**
     * Reads in the exact order that writeToParcel writes; changing one side alone misaligns every
     * later field.
     */
    protected constructor(parcel: Parcel) {
        id = parcel.readInt()
        name = parcel.readString()
        lat = parcel.readString()
        lng = parcel.readString()
        radius = parcel.readInt()
        updatedAt = parcel.readLong()
        parcel.readParcelable<LatLng>(LatLng::class.java.classLoader)
    }

    /**
     * id, radius and updatedAt must be non-null or the !! throws; the LatLng written last is read
     * back and discarded.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id!!)
        parcel.writeString(name)
        parcel.writeString(lat)
        parcel.writeString(lng)
        parcel.writeInt(radius!!)
        parcel.writeLong(updatedAt!!)
        parcel.writeParcelable(getLatLng(), flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Throws if lat or lng is null or not a number, so writeToParcel fails on such a geofence too.
     */
    fun getLatLng(): LatLng {
        return LatLng(lat!!.toDouble(), lng!!.toDouble())
    }

    /**
     * Alias for lng, so callers can use the JSON key name.
     */
    var long: String?
        get() {
            return lng
        }
        set(long) {
            lng = long
        }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Geofence> = object : Parcelable.Creator<Geofence> {
            override fun createFromParcel(parcel: Parcel): Geofence {
                return Geofence(parcel)
            }

            override fun newArray(size: Int): Array<Geofence?> {
                return arrayOfNulls(size)
            }
        }
    }

}
