package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import ea.c_2

/**
 * Request body for a payment status check; keys come from the c_2 annotations.
 */
data class PgCheckStatusBody(
    @c_2("amount")
    var amount: Int,
    @c_2("intent_response")
    var intentResponse: String
)
