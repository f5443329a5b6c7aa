/*
 * Pairs an entity name with its autocomplete values, typed to any BaseAutoCompleteValuesModel
 * subtype.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep
import com.ixlevio.vehicleFilter.model.BaseAutoCompleteValuesModel

@Keep
data class FilterAutoCompleteWithEntityModel<T: BaseAutoCompleteValuesModel> (
    val entity: String?,
    val list: List<T>?
)
