/*
 * Describes a file attached to an issue, with its id, url, name and uploaded_at timestamp as a
 * Long, all nullable.
 */
package com.ixlevio.helpdesk.models

import com.google.gson.annotations.SerializedName

data class IssueAttachment(
    @SerializedName("id")
    val id : String? = null,
    @SerializedName("url")
    val url : String? = null,
    @SerializedName("name")
    val name : String? = null,
    @SerializedName("uploaded_at")
    val uploadedAt : Long? = null
)
