package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import ea.c_2

/**
 * Amount and expireBy are Ints, unlike the Double amount and Long timestamps on PaymentLink; a
 * value beyond Int range cannot be held here.
 */
@Keep
data class PaymentRequestBody(
    @c_2("amount")
    val amount: Int? = null,

    @c_2("currency")
    val currency: String? = null,

    @c_2("reference_id")
    val referenceId: String? = null,

    @c_2("expire_by")
    val expireBy: Int? = null,

    @c_2("callback_url")
    val callbackUrl: String? = null,

    @c_2("callback_method")
    val callbackMethod: String? = null
)
