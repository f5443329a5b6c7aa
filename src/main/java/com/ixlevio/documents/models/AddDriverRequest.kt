/*
 * Request body for adding a driver: name and phone fields only, each null unless set.
 */
package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

data class AddDriverRequest(
    @SerializedName("name") val name: String? = null,
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null
) : AddEntityRequestModel
