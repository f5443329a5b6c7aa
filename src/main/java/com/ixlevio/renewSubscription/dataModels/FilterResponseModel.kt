/*
 * Gson wrapper for a filter response: a FilterDataModel from "data" plus a "status" flag.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FilterResponseModel(
    @SerializedName("data")
    val filterDataModel: FilterDataModel? = null,
    @SerializedName("status")
    val status : Boolean? = null
)
