package com.ixlevio.common.base

import model.BaseModel

/**
 * Base data model for searchable items that can be selected in a multi-select list.
 */
abstract class BaseMultiSelectSupportDataModel(
    var isSelected: Boolean = false,
) : BaseModel(), SearchItem {

    /**
     * Equality requires the same concrete class and otherwise follows the base model, so the
     * selection state does not make two different items of one class compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return super.equals(other)
    }

    /**
     * Matches equals by following the base model's hash.
     */
    override fun hashCode(): Int = super.hashCode()
}
