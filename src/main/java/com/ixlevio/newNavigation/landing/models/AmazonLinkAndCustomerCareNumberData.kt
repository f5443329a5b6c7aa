/*
 * Gson-mapped pair of purchase URL and contact number, both nullable and null by default.
 */
package com.ixlevio.newNavigation.landing.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AmazonLinkAndCustomerCareNumberData(@SerializedName("purchase_url") val amazonLink:String?=null,
                                               @SerializedName("contact_number") val customerCareNumber :String?=null)
