package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import ea.c_2

/**
 * Every field defaults to null, so a missing key in the response leaves null rather than failing
 * the parse; callers must null-check.
 */
@Keep
data class OrderSubscriptionsResponseModel(
    @c_2("status")
    val status: Boolean? = null,
    @c_2("data")
    val orderSubscriptionsList: List<OrderSubscriptionsData>? = null,
    @c_2("pagination")
    val paginationData: PaginationData? = null
)
