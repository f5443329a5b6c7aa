/*
 * Gson wrapper for the "subscriptions" array; the list is null when the key is absent.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddOnsData(
        @SerializedName("subscriptions")
        val subscriptionDataList: List<SubscriptionAddOnsData>? = null
)
