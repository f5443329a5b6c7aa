/*
 * Gson-mapped money request entry, with a numeric status code matched against the constants below.
 */
package com.ixlevio.dashboard.moneyrequestlist.model

import com.google.gson.annotations.SerializedName

data class RequesList(
    @SerializedName("id")
    var id: Long?,

    @SerializedName("amount")
    var amount: Double?,

    @SerializedName("txn_reference_number")
    var refrenceNUmber: String?,


    @SerializedName("transacted_at")
    var transactionTs: Long?,


    @SerializedName("mode")
    var mode: Int?,



    @SerializedName("request_status")
    var status: Int?


    ) {


    /**
     * Named values for status; nothing in the class makes status take one of them.
     */
    companion object {
        const val PENDING: Int = 0
        const val APPROVED: Int = 1
        const val REJECTED: Int = 2
    }




}
