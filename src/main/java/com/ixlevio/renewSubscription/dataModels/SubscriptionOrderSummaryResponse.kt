/*
 * Wraps the order summary reply: a nullable status flag and the summary under the data key.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionOrderSummaryResponse(
    @SerializedName("status") val status: Boolean? = null,
    @SerializedName("data") val data: SubscriptionOrderSummaryDataModel? = null
)
