/*
 * Request body for emailing a generated report: its token, the email_addresses string and the
 * file_type, none nullable.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReportEmailRequestModel(
    val token: String,
    @SerializedName("email_addresses")
    val emailAddresses: String,
    @SerializedName("file_type")
    val fileType: String
)
