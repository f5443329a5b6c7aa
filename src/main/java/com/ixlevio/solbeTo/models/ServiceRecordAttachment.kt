/*
 * An attachment of a service record: its id and URL.
 */
package com.ixlevio.solbeTo.models

import com.google.gson.annotations.SerializedName

data class ServiceRecordAttachment(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("url")
    val url: String? = null
)
