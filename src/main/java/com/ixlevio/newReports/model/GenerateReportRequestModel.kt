/*
 * Request body for generating a report, with its Gson keys set by SerializedName.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * reportData is sent as true unless set otherwise, and timeFilter goes out under the "filters"
 * key.
 */
@Keep
data class GenerateReportRequestModel (
    @SerializedName("report_id") val reportId: Int? = null,
    @SerializedName("report_data") val reportData: Boolean = true,
    @SerializedName("filters") val timeFilter: HashMap<String?, Any?>? = null,
    @SerializedName("report_run_params") val reportParams: HashMap<String?, Any?>? = null,
)
