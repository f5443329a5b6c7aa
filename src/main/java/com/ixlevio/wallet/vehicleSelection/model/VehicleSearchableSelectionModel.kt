/*
 * Wraps one vehicle number with a selection flag and matches it against search text, ignoring
 * case.
 */
package com.ixlevio.wallet.vehicleSelection.model

import app.ui.tint.toLowerLocale
import com.ixlevio.common.base.SearchItem

data class VehicleSearchableSelectionModel(
    var vehicleNumber: String? = null,
    var isSelected: Boolean? = false,
) : SearchItem {
    override fun doesSearchPresent(search: String?): Boolean {
        // A model with no vehicle number never matches any search.
        val compareString: String = vehicleNumber?.toLowerLocale() ?: return false
        val lowerString = search?.toLowerLocale()?.subSequence(0,
            search.length ?: 0
        )
        // A null search becomes an empty string, which every string contains, so it matches any
        // model with a vehicle number.
        return compareString.contains(
            lowerString ?: ""
        , true)
    }

    /**
     * Both fields count, so two models with the same number but different selection states are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as VehicleSearchableSelectionModel
        if (vehicleNumber != other.vehicleNumber) return false
        if (isSelected != other.isSelected) return false
        return true
    }

    override fun hashCode(): Int {
        var result = vehicleNumber?.hashCode() ?: 0
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        return result
    }
}
