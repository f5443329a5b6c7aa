/*
 * Gson-mapped data classes for a JSON response carrying account details, the last transaction,
 * daily and transferrable limits, a status code, a support phone, an account balance and an
 * all-modes-disabled flag. Nested classes mirror nested JSON objects, and each property is bound
 * to the key given in its @SerializedName.
 */
package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import com.google.gson.annotations.SerializedName

data class PgResponseNew(
    @SerializedName("account_details")
    val accountDetails: List<AccountDetail>? = null,
    @SerializedName("last_txn_details")
    val lastTxnDetails: LastTxnDetails? = null,
    @SerializedName("pg_daily_limit")
    val pgDailyLimit: Int? = null,
    @SerializedName("pg_status")
    val pgStatus: Int? = null,
    @SerializedName("pg_support_phone")
    val pgSupportPhone: String? = null,
    @SerializedName("pg_transferrable_amount")
    val pgTransferrableAmount: Int? = null,
    @SerializedName("yap_account_balance")
    val yapAccountBalance: Double? = null,
    @SerializedName("all_modes_disabled")
    val allModesDisabled: Boolean?=false,
) {
    /**
     * Pairs a display title with the account's content object, and either of them may be absent.
     */
    data class AccountDetail(
        @SerializedName("content")
        val content: Content? = null,
        @SerializedName("title")
        val title: String? = null
    ) {
        data class Content(
            @SerializedName("account_name")
            val accountName: String? = null,
            @SerializedName("account_number")
            val accountNumber: String? = null,
            @SerializedName("account_type")
            val accountType: String? = null,
            @SerializedName("active")
            val active: Boolean? = null,
            @SerializedName("bank_name")
            val bankName: String? = null,
            @SerializedName("ifsc_code")
            val ifscCode: String? = null,
            @SerializedName("upi_address")
            val upiAddress: String? = null
        )
    }

    /**
     * Unlike the other classes, its properties are non-null and have no defaults, so Kotlin gives
     * it no no-arg constructor.
     */
    data class LastTxnDetails(
        @SerializedName("amount")
        val amount: Int,
        @SerializedName("processing")
        val processing: Boolean
    )
}
