package com.ixlevio.alertsAndSubscriptions.model

import ea.c_2

/**
 * Every field defaults to null, so a request can be built with any subset of report, index range
 * and filters.
 */
data class AlertDataRequestModel(
    @c_2("report_id")
    val reportId: Long? = null,
    @c_2("start_index")
    val startIndex: Int? = null,
    @c_2("end_index")
    val endIndex: Int? = null,
    @c_2("filters")
    val appliedFilter: HashMap<String, Any>? = null
)
