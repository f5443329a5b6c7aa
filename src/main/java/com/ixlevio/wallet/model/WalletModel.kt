/*
 * Gson-mapped wallet summary: a list of transactions plus credit and debit totals, each null when
 * missing.
 */
package com.ixlevio.wallet.model

import com.google.gson.annotations.SerializedName

data class WalletModel(@SerializedName("txns")  var transactions:List<NewPassbookData>?=null,
                       @SerializedName("total_credits") var totalCredits:Double? =null,
                       @SerializedName("total_debits") var totalDebits:Double? =null)
