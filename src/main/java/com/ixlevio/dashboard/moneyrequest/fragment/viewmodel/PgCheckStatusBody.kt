package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import com.google.gson.annotations.SerializedName

/**
 * Request body for a payment status check; keys come from the SerializedName annotations.
 */
data class PgCheckStatusBody(
    @SerializedName("amount")
    var amount: Int,
    @SerializedName("intent_response")
    var intentResponse: String
)
