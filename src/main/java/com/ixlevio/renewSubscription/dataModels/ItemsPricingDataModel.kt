/*
 * Gson wrapper pairing a "status" flag with the PricingList found under the "data" key.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import app.billing.PricingList
import com.google.gson.annotations.SerializedName

@Keep
data class ItemsPricingDataModel(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("data")
    val data: PricingList? = null
)
