/*
 * The URL the server returns for a shared location; null if absent.
 */
package com.ixlevio.vehicle1.sharelocation.model

import com.google.gson.annotations.SerializedName

data class ShareLocationResponse(
    @SerializedName("url")
    val url: String? = null
)
