/*
 * Gson model for a paged subscriptions reply. The "data" array fills orderSubscriptionsList,
 * "pagination" is read into PaginationData, and any absent key stays null.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderSubscriptionsResponseModel(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("data")
    val orderSubscriptionsList: List<OrderSubscriptionsData>? = null,
    @SerializedName("pagination")
    val paginationData: PaginationData? = null
)
