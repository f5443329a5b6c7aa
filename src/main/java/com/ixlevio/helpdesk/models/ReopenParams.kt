/*
 * Carries the reason for reopening, sent under the JSON key comment.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class ReopenParams(
    @SerializedName("comment")
    var reasonText: String? = null
)
