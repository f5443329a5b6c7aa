/*
 * Read-only pair of a success flag and ticket issue details, where absent keys deserialize as
 * null.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class SupportIssueTicketDetailsResponseModel(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val `data`: SupportTicketIssueDetails? = null
)
