/*
 * Describes a date-range filter parsed from JSON: its options, labels, maximum interval and
 * required flag. It also has two unannotated mutable fields that hold the chosen title and range.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName
import pairs.Pair2

data class DateRangeFilter(
    @SerializedName("data_options")
    val dataOptions: List<FilterDataOption>? = null,

    @SerializedName("display_name")
    val displayName: String? = null,

    @SerializedName("hint")
    var hintText: String? = null,

    @SerializedName("placeholder")
    var placeholderText: String? = null,

    @SerializedName("max_interval")
    var maxInterval: Int? = null,

    @SerializedName("required")
    val isRequired: Boolean? = null,

    var selectedItemTitle: String? = null,

    var selectedDateRange: Pair2<Long?, Long?>? = null
)
