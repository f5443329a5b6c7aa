/*
 * Describes one autocomplete filter entity: its keys, and whether several values may be picked
 * (true by default).
 */
package com.ixlevio.vehicleFilter.model

import androidx.annotation.Keep

@Keep
data class AutoCompleteEntityDataModel(
    val autoCompleteKey: String? = null,
    val filteringKey: String? = null,
    val isMultiSelect: Boolean? = true,
) {
}
