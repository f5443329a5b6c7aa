package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field is nullable with a null default, so a key missing from the JSON stays null.
 */
data class BmsChargingData(

    @field:JsonKey("status")
    var status: String? = null,
    @field:JsonKey("created_at")
    var createdAt: Long? = null,
    @field:JsonKey("value")
    val value: Boolean? = null
)
