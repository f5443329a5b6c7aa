/*
 * Gson model whose "allowed_status" key is read into allowedOrderFilters, left null when that key
 * is missing.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FilterDataModel(
    @SerializedName("allowed_status")
    val allowedOrderFilters: AllowedOrderFilters? = null
)
