/*
 * Pairs a partner_id read as Int, unlike the String in UserDataResponse, with oms_url.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

data class UserServiceData(
    @SerializedName("partner_id") var partnerId: Int? = null,
    @SerializedName("oms_url") var omsUrl: String? = null,
)
