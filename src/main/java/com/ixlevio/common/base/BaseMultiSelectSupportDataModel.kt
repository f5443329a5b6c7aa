package com.ixlevio.common.base

import model.BaseModel

/**
 * Base data model for searchable items that can be selected in a multi-select list.
 */
abstract class BaseMultiSelectSupportDataModel(
    var isSelected: Boolean = false,
) : BaseModel(), SearchItem {

    /**
     * Equality depends only on concrete class and isSelected, so two different items of one class
     * with the same selection state compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return isSelected == (other as BaseMultiSelectSupportDataModel).isSelected
    }

    /**
     * Matches equals by hashing only isSelected.
     */
    override fun hashCode(): Int = isSelected.hashCode()
}
