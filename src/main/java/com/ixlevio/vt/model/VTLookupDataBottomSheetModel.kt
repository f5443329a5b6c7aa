/*
 * Wraps a label and value pair as a SelectableItem, using the label as the title, the value as the
 * id, and case-insensitive label search.
 */
package com.ixlevio.vt.model

import androidx.annotation.Keep
import app.bottomsheet.SelectableItem
import app.ui.tint.toLowerLocale

@Keep
data class VTLookupDataBottomSheetModel(
    val label: String? = null,
    val value: String? = null
) : SelectableItem() {
    override fun getTitle(): String? {
        return label
    }

    override fun getUniqueId(): String {
        // A null value becomes the text "null", so every null value shares one id.
        return value.toString()
    }

    override fun doesSearchPresent(key: String?): Boolean {
        if (key != null && label != null) {
            // Both sides go through toLowerLocale; the == true check treats a null result as no
            // match.
            return label.toLowerLocale()?.contains(key.toLowerLocale()) == true
        }
        return false
    }
}
