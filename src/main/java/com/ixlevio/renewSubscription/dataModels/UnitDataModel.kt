/*
 * Makes a unit key and label a SelectableItem so a list can show, search and identify it.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import app.bottomsheet.SelectableItem
import app.ui.tint.toLowerLocale

@Keep
data class UnitDataModel(val unitKey: String? = null, val unitText: String? = null): SelectableItem() {

    override fun getTitle(): String {
        return unitText ?: ""
    }

    override fun doesSearchPresent(searchText: String?): Boolean {
        // Both sides are lowercased, so the match is a case-insensitive substring, and a null on
        // either side never matches.
        return searchText != null && unitText != null && unitText.toLowerLocale().contains(searchText.toLowerLocale())
    }

    override fun getUniqueId(): String {
        // A null unitKey gives the string "null".
        return unitKey.toString()
    }
}
