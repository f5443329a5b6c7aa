/*
 * Result of asking for a report file: whether it has been rendered, its download URL from url, and
 * any error message.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReportDownloadFileResponse(
    @SerializedName("rendered")
    val fileRendered: Boolean? = null,
    @SerializedName("url")
    val downloadUrl: String? = null,
    @SerializedName("error")
    val errorMessage: String? = null
)
