/*
 * Holds the email, contact number and country code keys as nullable strings, each null until set.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

class UserInfo {

    @SerializedName("email")
    var email: String? = null
    @SerializedName("contact_number")
    var contactNumber: String? = null
    @SerializedName("country_code")
    var countryCode: String? = null
}
