/*
 * Request body for adding a user, with the same six keys as the first six fields of
 * AddConsignerRequest; each stays null unless set.
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

data class AddUserRequest(
    @SerializedName("name") val name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("password_confirmation") val passwordConfirmation: String? = null

) : AddEntityRequestModel
