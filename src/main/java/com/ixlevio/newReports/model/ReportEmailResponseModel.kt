/*
 * Reply to an email request; scheduled may be true, false or null.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep

@Keep
data class ReportEmailResponseModel(
    val scheduled: Boolean? = null
)
