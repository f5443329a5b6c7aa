/*
 * Response envelope holding a success flag and the list of recently generated reports, either of
 * which may be null.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep

@Keep
data class RecentReportsResponse(
    val success: Boolean? = null,
    val data: List<RecentGeneratedReportModel>? = null
)
