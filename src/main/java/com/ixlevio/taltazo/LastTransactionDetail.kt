/*
 * Gson-mapped record of one transaction, taking the JSON keys "ts", "amount" and "toll_name".
 */
package com.ixlevio.taltazo

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any key missing from the JSON stays null after parsing.
 */
data class LastTransactionDetail(
    @SerializedName("ts")
    var lastTransactionTime: Long? = null,
    @SerializedName("amount")
    var amount: Int? = null,
    @SerializedName("toll_name")
    var tollName: String? = null
) {
    override fun toString(): String {
        return "LastTransactionDetail(" +
                "lastTransactionTime=$lastTransactionTime, " +
                "amount=$amount, " +
                "tollName=$tollName" +
                ")"
    }
}
