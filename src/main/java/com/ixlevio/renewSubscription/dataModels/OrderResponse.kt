package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import ea.c_2

/**
 * A missing data key leaves orderListData null rather than an empty list.
 */
@Keep
data class OrderResponse(
    @c_2("data")
    val orderListData: List<OrderDetailModel>? = null,
    @c_2("status")
    val status: Boolean? = null
)
