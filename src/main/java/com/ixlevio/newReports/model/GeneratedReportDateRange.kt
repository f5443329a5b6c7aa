/*
 * Date bounds of a generated report, read from the JSON keys "from" and "to" as Long values.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GeneratedReportDateRange(
    @SerializedName("from") val startDate: Long? = null,
    @SerializedName("to") val endDate: Long? = null
)
