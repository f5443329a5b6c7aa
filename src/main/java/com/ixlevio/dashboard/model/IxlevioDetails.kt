/*
 * Gson model holding a bank account's name, number, type, IFSC code and bank name, each nullable
 * with a null default.
 */
package com.ixlevio.dashboard.model

import com.google.gson.annotations.SerializedName

/**
 * Only accountName and ifscCode are var, so they are the only ones that can change after parsing.
 */
data class IxlevioDetails(@SerializedName("account_name") var accountName: String? = null,
                          @SerializedName("account_number") val accountNumber: String? = null,
                          @SerializedName("account_type") val accountType: String? = null,
                          @SerializedName("ifsc_code") var ifscCode: String? = null,
                          @SerializedName("bank_name") val bankName: String? = null)
