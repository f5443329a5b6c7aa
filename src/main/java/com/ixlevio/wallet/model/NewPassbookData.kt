/*
 * Gson-mapped passbook entry whose type is meant to be compared against the companion constants.
 */
package com.ixlevio.wallet.model

import com.google.gson.annotations.SerializedName

class NewPassbookData {
    @SerializedName("type")
    var type: Int? = null

    @SerializedName("transaction_time")
    var transactionTs: Long? = null

    @SerializedName("transaction_amount")
    var transactionAmount: Double? = null

    @SerializedName("value_point_1")
    var valuePoint1: String? = null

    @SerializedName("value_point_2")
    var valuePoint2: String? = null

    @SerializedName("value_point_3")
    var valuePoint3: String? = null

    /**
     * Gson accepts any integer for type, so values outside these three codes can still arrive.
     */
    companion object {
        const val CREDIT = 0
        const val DEBIT = 1
        const val CASHBACK = 2
    }
}
