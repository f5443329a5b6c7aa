/*
 * Gson maps a number-validation reply onto this class: three server URLs fill the ServerUrls
 * overrides, and the nested body becomes ValidateNumberData.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName
import app.user.session.ServerUrls

data class ValidateNumberResponse(

    @SerializedName("cluster")
    override var clusterUrl: String? = null,
    @SerializedName("anycable_url")
    override var webSocketUrl: String? = null,
    @SerializedName("jankari_url")
    override var vahaanWebUrl: String? = null,

    @SerializedName("body")
    var validateNumberData: ValidateNumberData? = null


) : ServerUrls
