/*
 * A driver record mapped from JSON by Gson, matched against search text through SearchItem and
 * passed between Android components as a Parcelable. doesSearchPresent lowercases the query once
 * and tries seven fields in turn, stopping at the first match; the vehicle number is looked up
 * through VehicleFragmentDataManager from vehicleId. In the parcel each nullable Long is preceded
 * by a 0/1 flag byte, and the reading constructor must consume fields in exactly the order
 * writeToParcel writes them.
 */
package com.ixlevio.drivers.model.base

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel
import app.ui.tint.toLowerLocale as localeLower
import format.DateFormats
import com.ixlevio.common.base.SearchItem
import com.google.gson.annotations.SerializedName
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import java.util.Date

data class DriverModel(
        @field:SerializedName("id") private var id: Long? = null,
        @field:SerializedName("name") var name: String? = null,
        @field:SerializedName("phone_number") var phoneNumber: String? = null,
        @field:SerializedName("driver_country_code") var driverCountryCode: String? = null,
        @field:SerializedName("aadhar_number") var adharNumber: String? = null,
        @field:SerializedName("license_number") var licenseNumber: String? = null,
        @field:SerializedName("guarantor_name") var guarantorName: String? = null,
        @field:SerializedName("guarantor_country_code") var guarantorCountryCode: String? = null,
        @field:SerializedName("guarantor_phone_number") var guarantorPhoneNumebr: String? = null,
        @field:SerializedName("assigned_to") var vehicleId: Long? = null,
        @field:SerializedName("dob") var dob: Long? = null
) : BaseModel(), SearchItem, Parcelable {

    /**
     * A null id yields the string "null", since Kotlin's toString on a nullable value does not
     * throw.
     */
    override fun getUniqueId(): String {
        return id.toString()
    }

    // At most the first 10 characters of the guarantor name; empty when there is none
    var shortGuarantorName: String
        get() {
            var nameSubString = ""
            if (guarantorName != null) {
                // For "ABCDEFGHIJKL" this returns "ABCDEFGHIJ"; a name of 10 or fewer characters
                // is returned whole.
                nameSubString = guarantorName!!.substring(0, if (guarantorName!!.length > 10) 10 else guarantorName!!.length)
            }
            return nameSubString
        }
        set(value) {
            // The setter stores the full value, so reading back can give a shorter string than was
            // set.
            guarantorName = value
        }

    fun setDob1(value: Long?) {
        dob = value
    }

    /**
     * id is private, so apart from construction and parceling this is the only way to change it.
     */
    fun setUniqueId(uniqueId: Long?) {
        id = uniqueId
    }

    /**
     * Date(Long) reads dob as epoch milliseconds; a null dob gives null rather than an empty
     * string.
     */
    fun getFormattedDob(): String? {
        var dobString: String? = null
        if (dob != null)
            dobString = DateFormats.getDateFormatter().format(Date(dob!!))
        return dobString
    }

    /**
     * contains is called with ignoreCase false, so matching relies on both sides being lowercased
     * by localeLower. An empty query matches any driver, because the guarantor check uses
     * shortGuarantorName, which is never null. Only the first 10 guarantor characters are
     * searched.
     */
    override fun doesSearchPresent(query: String): Boolean {
        val lowerLocaledSearchQuery = query.localeLower()
        return isNamePresent(lowerLocaledSearchQuery) ||
                isAdharNumberPresent(lowerLocaledSearchQuery) ||
                isGuarantorNamePresent(lowerLocaledSearchQuery) ||
                isGuarantorPhoneNumberPresent(lowerLocaledSearchQuery) ||
                isPhoneNumberPresent(lowerLocaledSearchQuery) ||
                isVehicleNumberpresent(lowerLocaledSearchQuery) ||
                isLicenseNumberPresent(lowerLocaledSearchQuery)
    }

    private fun isVehicleNumberpresent(lowerLocaledSearchQuery: String): Boolean {
        var matched = false
        // Before the manager is initialised, the vehicle check always reports no match.
        if (VehicleFragmentDataManager.getInstance().isInitialised) {
            val vehicleNumber = VehicleFragmentDataManager.getInstance().getVehicleNumber(vehicleId)
            matched = vehicleNumber != null && vehicleId != null && vehicleNumber.localeLower().contains(lowerLocaledSearchQuery, false)
        }
        return matched
    }

    private fun isNamePresent(lowerLocaledSearchQuery: String) = name?.localeLower()?.contains(lowerLocaledSearchQuery, false) == true

    private fun isAdharNumberPresent(lowerLocaledSearchQuery: String) = adharNumber?.localeLower()?.contains(lowerLocaledSearchQuery, false) == true

    private fun isGuarantorNamePresent(lowerLocaledSearchQuery: String) = shortGuarantorName.localeLower().contains(lowerLocaledSearchQuery, false)

    private fun isGuarantorPhoneNumberPresent(lowerLocaledSearchQuery: String) = guarantorPhoneNumebr?.localeLower()?.contains(lowerLocaledSearchQuery, false) == true

    private fun isPhoneNumberPresent(lowerLocaledSearchQuery: String) = phoneNumber?.localeLower()?.contains(lowerLocaledSearchQuery, false) == true

    private fun isLicenseNumberPresent(lowerLocaledSearchQuery: String) = licenseNumber?.localeLower()?.contains(lowerLocaledSearchQuery, false) == true

    /**
     * Layout: flag byte plus id, eight strings, then flagged vehicleId and dob; guarantor phone
     * comes before guarantor country code here and in the reading constructor alike.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeLong(id!!)
        }

        dest.writeString(this.name)
        dest.writeString(this.phoneNumber)
        dest.writeString(this.driverCountryCode)
        dest.writeString(this.adharNumber)
        dest.writeString(this.licenseNumber)
        dest.writeString(this.guarantorName)
        dest.writeString(this.guarantorPhoneNumebr)
        dest.writeString(this.guarantorCountryCode)

        if (this.vehicleId == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeLong(vehicleId!!)
        }

        if (this.dob == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeLong(dob!!)
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * this() first builds an all-null instance, then every field is overwritten from the parcel in
     * write order.
     */
    protected constructor(`in`: Parcel) : this() {
        if (`in`.readByte().toInt() == 0) {
            id = null
        } else {
            id = `in`.readLong()
        }

        this.name = `in`.readString()
        this.phoneNumber = `in`.readString()
        this.driverCountryCode = `in`.readString()
        this.adharNumber = `in`.readString()
        this.licenseNumber = `in`.readString()
        this.guarantorName = `in`.readString()
        this.guarantorPhoneNumebr = `in`.readString()
        this.guarantorCountryCode = `in`.readString()

        if (`in`.readByte().toInt() == 0) {
            vehicleId = null
        } else {
            vehicleId = `in`.readLong()
        }

        if (`in`.readByte().toInt() == 0) {
            dob = null
        } else {
            dob = `in`.readLong()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverModel> = object : Parcelable.Creator<DriverModel> {
            override fun createFromParcel(`in`: Parcel): DriverModel {
                return DriverModel(`in`)
            }

            override fun newArray(size: Int): Array<DriverModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
