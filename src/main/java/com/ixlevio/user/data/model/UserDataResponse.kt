/*
 * Carries the user profile fields that Gson reads from a JSON response, with one property for each
 * key named in its SerializedName. Every property is nullable and mutable. A key missing from the
 * JSON keeps the initial value: an empty string for name, loginId and alertEmail, false for
 * animateLiveTrack, and null otherwise. A key sent as explicit null sets the property to null.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

class UserDataResponse {
    @SerializedName("name")
    var name: String? = ""

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("contact_number")
    var contactNumber: String? = null

    /**
     * Holds a nested PhoneNumber object, not a string like contactNumber.
     */
    @SerializedName("phone_number")
    var phoneNumber: PhoneNumber? = null

    @SerializedName("authentication_token")
    var authenticationToken: String? = null

    @SerializedName("country_code")
    var countryCode: String? = null

    @SerializedName("slug")
    var slug: String? = null

    @SerializedName("partner_id")
    var partnerId: String? = null

    @SerializedName("transporter_role")
    var transporterRole: String? = null

    @SerializedName("transporter_type")
    var transporterType: String? = null

    /**
     * The property name differs from its JSON key, which stays currency whatever the property is
     * called.
     */
    @SerializedName("currency")
    var userCurrency: String? = null

    @SerializedName("distance_unit")
    var distanceUnit: String? = null

    @SerializedName("partner_kind")
    var partnerKind: String? = null

    @SerializedName("asset_type")
    var assetType: String? = null

    @SerializedName("login_id")
    var loginId: String? = ""

    @SerializedName("entity_name")
    var entityName: String? = null

    @SerializedName("kyc_status")
    var kycStatus: Int? = null

    /**
     * Reads the JSON key meta into a FleetMetaData object; the SerializedName fixes the key, so
     * renaming fleetData does not change what is read.
     */
    @SerializedName("meta")
    var fleetData: FleetMetaData? = null

    @SerializedName("animate_live_track")
    var animateLiveTrack: Boolean? = false

    @SerializedName("vehicles_count")
    var vehiclesCount: Int? = null

    @SerializedName("image_url")
    var imageUrl: String? = null

    @SerializedName("client_id")
    var clientId: String? = null

    @SerializedName("region_name")
    var regionName: String? = null

    @SerializedName("timezone")
    var timezone: String? = null

    @SerializedName("entity")
    var entity: String? = null

    @SerializedName("alert_email")
    var alertEmail: String? = ""

    @SerializedName("parent_id")
    var parentId: String? = null
}
