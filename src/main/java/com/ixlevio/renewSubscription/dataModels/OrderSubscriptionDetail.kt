package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import ea.c_2

/**
 * Only number has no JSON key and is mutable, so it is set in code after parsing.
 */
@Keep
data class OrderSubscriptionDetail(

    @c_2("asset_type")
    val assetType: String? = null,

    @c_2("asset_id")
    val assetId: String? = null,

    @c_2("validity_date")
    val validity: Long? = null,

    @c_2("expiry_date")
    val expiryData: Long? = null,

    var number : String? = null
)
