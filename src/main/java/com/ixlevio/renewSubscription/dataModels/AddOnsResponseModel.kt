/*
 * Gson response envelope: the JSON "status" flag is read into success, and "data" carries the
 * add-ons payload.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddOnsResponseModel(
        @SerializedName("status")
        val success: Boolean? = null,
        @SerializedName("data")
        val addOnsData: AddOnsData? = null
)
