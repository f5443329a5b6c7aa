package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import ea.c_2

/**
 * When status is present without data, orderDetailData stays null, so callers must check both.
 */
@Keep
data class OrderDetailResponseModel(
    @c_2("data")
    val orderDetailData: OrderDetailData? = null,
    @c_2("status")
    val status: Boolean? = null
)
