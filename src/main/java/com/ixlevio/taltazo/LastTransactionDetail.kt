package com.ixlevio.taltazo

import ea.c_2

/**
 * Every field is nullable with a null default, so a JSON payload missing any key still
 * deserializes.
 */
data class LastTransactionDetail(
    @c_2("ts")
    var lastTransactionTime: Long? = null,
    @c_2("amount")
    var amount: Int? = null,
    @c_2("toll_name")
    var tollName: String? = null
) {
    /**
     * The output matches the data class default in field order and format.
     */
    override fun toString(): String {
        return "LastTransactionDetail(" +
                "lastTransactionTime=$lastTransactionTime, " +
                "amount=$amount, " +
                "tollName=$tollName" +
                ")"
    }
}
