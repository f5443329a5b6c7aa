package com.ixlevio.helpdesk.models

import ea.c_2
import java.util.Locale

/**
 * Locale.ROOT keeps the action exactly "reopen", whatever the device locale's casing rules.
 */
data class ReopenTicketRequestModel(
    @c_2("action")
    var action: String = "REOPEN".lowercase(Locale.ROOT),
    @c_2("reopen_params")
    var reopenParams: ReopenParams? = null
)
