package com.ixlevio.helpdesk.models

import ea.c_2

/**
 * latestComment may be null even when count is set; check both.
 */
data class IssueCommentModel(
    @c_2("count")
    val count: Int? = null,
    @c_2("latest_comment")
    val latestComment: SupportTicketComment? = null,
)
