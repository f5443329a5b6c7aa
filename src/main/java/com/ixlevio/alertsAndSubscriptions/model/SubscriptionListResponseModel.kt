package com.ixlevio.alertsAndSubscriptions.model

import ea.c_2

/**
 * Every field defaults to null, so an absent key leaves it null rather than failing; check
 * isSuccess before trusting the list.
 */
data class SubscriptionListResponseModel(
    @c_2("success")
    val isSuccess: Boolean? = null,

    @c_2("data")
    val subscriptionList: List<Subscription>? = null,
    @c_2("total_count")
    val totalSubscriptionCount: Int? = null
)
