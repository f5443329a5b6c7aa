/*
 * Gson-mapped notification metadata such as amount, status, transaction id and vehicle id, where
 * every property is nullable so absent keys stay null.
 */
package com.ixlevio.notification

import com.google.gson.annotations.SerializedName

/**
 * MobilizationStatusNotificationCoroutine reads only vehicleId from this class.
 */
data class MetaData(
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("pg_support_phone")
    val pgSupportPhone: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("txn_epoch")
    val txnEpoch: Long? = null,
    @SerializedName("txn_id")
    val txnId: String? = null,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("vehicle_id")
    val vehicleId: Long? = null
)
