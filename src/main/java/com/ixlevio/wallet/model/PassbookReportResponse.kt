/*
 * Gson-mapped reply to a passbook report request, with a scheduled flag, token and error text.
 */
package com.ixlevio.wallet.model

import com.google.gson.annotations.SerializedName

data class PassbookReportResponse(
    @SerializedName("scheduled") val scheduled: Boolean? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("errors") val errors: String? = null
)
