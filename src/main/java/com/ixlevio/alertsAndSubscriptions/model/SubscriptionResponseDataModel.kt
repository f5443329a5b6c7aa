package com.ixlevio.alertsAndSubscriptions.model

import ea.c_2

/**
 * subscriptionData is a var, so it can be replaced after parsing; the other fields stay fixed.
 */
data class SubscriptionResponseDataModel(
    @c_2("success")
    val isSuccess: Boolean? = null,
    @c_2("data")
    var subscriptionData: SubscriptionData? = null

)
