/*
 * Request body for posting a comment, holding only its non-null body text.
 */
package com.ixlevio.helpdesk.models

data class SupportCommentPostRequestModel(
    val body: String
)
