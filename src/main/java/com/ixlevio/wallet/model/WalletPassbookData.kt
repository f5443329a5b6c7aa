/*
 * Card-based passbook entry mapped by Gson, with a type code matching the companion constants.
 */
package com.ixlevio.wallet.model

import com.google.gson.annotations.SerializedName

class WalletPassbookData {

    @SerializedName("transaction_type")
    var type: Int? = null

    @SerializedName("transacted_at")
    var transactionTs: Long? = null

    @SerializedName("transaction_amount")
    var transactionAmount: Double? = null

    @SerializedName("card_display_number")
    var cardNumber: String? = null

    @SerializedName("transaction_reference_number")
    var referenceNumber: String? = null

    /**
     * Same codes as NewPassbookData; nothing checks type against them, so other integers pass
     * through.
     */
    companion object {
        const val CREDIT = 0
        const val DEBIT = 1
        const val CASHBACK= 2
    }
}
