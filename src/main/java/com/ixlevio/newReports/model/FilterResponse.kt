package com.ixlevio.newReports.model

import androidx.annotation.Keep
import com.google.gson.j_2

/**
 * Filter payload kept as raw JSON for later parsing.
 */
@Keep
data class FilterResponse (
    val success: Boolean? = null,
    val data: j_2? = null
)
