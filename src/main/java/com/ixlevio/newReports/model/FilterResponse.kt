/*
 * Generic filter reply whose data stays a raw JsonElement for callers to parse.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep
import com.google.gson.JsonElement

@Keep
data class FilterResponse (
    val success: Boolean? = null,
    val data: JsonElement? = null
)
