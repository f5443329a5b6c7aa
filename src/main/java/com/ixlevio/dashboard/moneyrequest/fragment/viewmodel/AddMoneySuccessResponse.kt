/*
 * Models a JSON reply to an add-money request, read by Gson: a fee list plus the HTTP method and
 * URL. transactionAmount has no annotation, so Gson matches it by its own name, and being var it
 * can be set after parsing.
 */
package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import com.google.gson.annotations.SerializedName

data class AddMoneySuccessResponse(
    var transactionAmount: Double? = null,

    @SerializedName("fee_details")
    val feeDetails: List<FeeDetail>? = null,

    @SerializedName("request_method")
    val requestMethod: String? = null,

    @SerializedName("request_url")
    val requestUrl: String? = null
) {
    /**
     * One fee entry. convenienceFee is held as text while totalAmount is numeric, and any key
     * missing from the JSON leaves its field null.
     */
    data class FeeDetail(
        @SerializedName("convenience_fee")
        val convenienceFee: String? = null,

        @SerializedName("payment_method_sub_title")
        val paymentMethodSubTitle: String? = null,

        @SerializedName("payment_method_title")
        val paymentMethodTitle: String? = null,

        @SerializedName("total_amount")
        val totalAmount: Double? = null
    )
}
