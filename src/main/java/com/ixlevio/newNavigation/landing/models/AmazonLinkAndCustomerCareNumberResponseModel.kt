/*
 * Gson-mapped response envelope holding a nullable success flag and a nullable data payload with
 * the link and number.
 */
package com.ixlevio.newNavigation.landing.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AmazonLinkAndCustomerCareNumberResponseModel(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("data") val amazonLinkAndCustomerCareNumberData: AmazonLinkAndCustomerCareNumberData?=null
)
