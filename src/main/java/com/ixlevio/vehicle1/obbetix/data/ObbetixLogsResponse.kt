/*
 * Wraps a list of log entries; Gson matches the fields to JSON keys by their names.
 */
package com.ixlevio.vehicle1.obbetix.data

import androidx.annotation.Keep

@Keep
data class ObbetixLogsResponse(
    val success: Boolean? = null,
    val data: List<ObbetixLogsModel>? = null,
)
