/*
 * Holds one filter field's display texts, identifiers and multi-select flag, with each property
 * bound to its JSON key through Gson's SerializedName.
 */
package com.ixlevio.alertsAndSubscriptions.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key the payload omits leaves null and
 * callers must check each field.
 */
data class AlertFilter(@SerializedName("display_name") val filterName: String? = null,
                       @SerializedName("hint") val hintText: String? = null,
                       @SerializedName("placeholder") val placeholderText: String? = null,
                       @SerializedName("autocomplete_id") val autoCompleteId: String? = null,
                       @SerializedName("is_multiple") val isMultiSelect: Boolean? = null,
                       @SerializedName("error") val errorText: String? = null,
                       @SerializedName("filtering_id") val filteringId: String? = null)
