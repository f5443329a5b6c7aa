package com.ixlevio.newReports.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixlevio.vehicleFilter.model.BaseAutoCompleteValuesModel

/**
 * Every field is nullable with a null default, so a filter missing any JSON key still parses.
 */
@Keep
data class ReportFiltersModel(
    val input: String? = null,
    val required: Boolean? = null,
    @SerializedName("display_name")
    val displayName: String? = null,
    val options: List<BaseAutoCompleteValuesModel>? = null,
    @SerializedName("max_time_interval")
    val maxTimeInterval: Long? = null,
) {
    /** The key that names this filter in the server's filter object, set when it is parsed. */
    var id: String? = null
}
