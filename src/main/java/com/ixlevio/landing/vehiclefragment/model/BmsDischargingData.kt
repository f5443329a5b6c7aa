/*
 * Gson-mapped record with the same three nullable fields as BmsChargingData: status, a created_at
 * Long, and value.
 */
package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName

data class BmsDischargingData(

    @field:SerializedName("status")
    var status: String? = null,
    @field:SerializedName("created_at")
    var createdAt: Long? = null,
    @field:SerializedName("value")
    val value: Boolean? = null
)
