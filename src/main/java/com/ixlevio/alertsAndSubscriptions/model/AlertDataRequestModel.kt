/*
 * Gson-mapped request naming a report, an index range and filters; every field defaults to null
 * and filter values may be null.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

data class AlertDataRequestModel(
    @SerializedName("report_id")
    val reportId: Long? = null,
    @SerializedName("start_index")
    val startIndex: Int? = null,
    @SerializedName("end_index")
    val endIndex: Int? = null,
    @SerializedName("filters")
    val appliedFilter: HashMap<String, Any?>? = null
)
