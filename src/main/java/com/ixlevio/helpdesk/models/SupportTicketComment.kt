/*
 * Holds one ticket comment mapped from JSON, where the key body fills commentBody and both
 * timestamps stay raw Long values.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class SupportTicketComment(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("body") val commentBody: String? = null,
    @SerializedName("author") val author: String? = null,
    @SerializedName("created_at") val createdAt: Long? = null,
    @SerializedName("updated_at") val updatedAt: Long? = null,
)
