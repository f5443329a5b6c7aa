/*
 * Gson wrapper pairing a "status" flag with the BillingStatusDataModel read from the "data" key.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BillingStatusModel(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("data")
    val data: BillingStatusDataModel? = null)
