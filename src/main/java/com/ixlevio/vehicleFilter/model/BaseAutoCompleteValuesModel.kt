/*
 * A display/value pair used as a selectable item: display is the shown title, value is the unique
 * id, and search matches on display. Equality and hashing here use both fields, so the same value
 * with different display text counts as a different item.
 */
package com.ixlevio.vehicleFilter.model

import androidx.annotation.Keep
import app.bottomsheet.SelectableItem

@Keep
open class BaseAutoCompleteValuesModel : SelectableItem() {
    var display: String? = null
    var value: String? = null
    /**
     * Case-sensitive substring search; a null search text or a null display never matches. "Tru"
     * matches "Truck 1", but "tru" does not.
     */
    override fun doesSearchPresent(searchText: String?): Boolean {
        var present = false
        display?.let {
            if (searchText != null && it.contains(searchText)) {
                present = true
            }
        }
        return present
    }

    override fun getTitle(): String? {
        return display
    }

    override fun getUniqueId(): String? {
        return value
    }

    /**
     * Built from the same two fields that equals compares, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = display?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Only another BaseAutoCompleteValuesModel can be equal, and then display and value must
        // both match.
        if (other !is BaseAutoCompleteValuesModel) return false
        return display == other.display && value == other.value
    }
}
