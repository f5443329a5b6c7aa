package com.ixlevio.helpdesk.models

import ea.c_2

/**
 * Text under "comment" is the reason given for reopening the ticket.
 */
data class ReopenParams(
    @c_2("comment")
    var reasonText: String? = null
)
