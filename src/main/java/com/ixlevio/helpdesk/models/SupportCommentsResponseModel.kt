/*
 * Comments list response with a success flag and nullable comment entries.
 */
package com.ixlevio.helpdesk.models

data class SupportCommentsResponseModel(
    val success: Boolean? = null,
    val data: List<SupportTicketComment>? = null
)
