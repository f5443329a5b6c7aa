/*
 * Gson model of one fuel transaction: its reference number, amount, transaction time and mode.
 */
package com.ixlevio.dashboard.model

import com.google.gson.annotations.SerializedName

/**
 * amount and mode have no defaults, so Kotlin callers must pass them, but Gson can still leave
 * them null.
 */
data class FuelTransactionDetails(@SerializedName("txn_reference_number") var transactionNumber: String? = null,
                                  @SerializedName("amount") var amount: Int?,
                                  @SerializedName("transacted_at") var date: Long? = null,
                                  @SerializedName("mode") var mode: Int?)
