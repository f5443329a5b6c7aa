/*
 * Builds a reopen-ticket request whose action defaults to the lowercase string reopen, lowercased
 * with a locale-independent rule, plus optional reopen parameters.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class ReopenTicketRequestModel(
    @SerializedName("action")
    var action: String = "REOPEN".lowercase(Locale.ROOT),
    @SerializedName("reopen_params")
    var reopenParams: ReopenParams? = null
)
