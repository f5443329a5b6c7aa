/*
 * Summarizes an issue's comments as a count plus the most recent SupportTicketComment, both
 * nullable.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class IssueCommentModel(
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("latest_comment")
    val latestComment: SupportTicketComment? = null,
)
