/*
 * Response envelope pairing a success flag with an optional ReportDetailData payload.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep

@Keep
data class ReportDetailModel(
    val success: Boolean? = null,
    val data: ReportDetailData? = null
)
