/*
 * Report list response: a success flag and an optional list of reports.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class ReportListModel(
    val success: Boolean? = null,
    val data: ArrayList<ReportData>? = null
)
