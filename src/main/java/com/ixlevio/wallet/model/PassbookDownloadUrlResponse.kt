/*
 * Gson-mapped reply to a passbook download request; absent keys leave fields null.
 */
package com.ixlevio.wallet.model

import com.google.gson.annotations.SerializedName

data class PassbookDownloadUrlResponse(
    @SerializedName("performed") val performed: Boolean? = null,
    @SerializedName("url") val url: String? = null
)
