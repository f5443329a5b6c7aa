/*
 * Holds a name and code pair that can be matched against a search query by name.
 */
package com.ixlevio.wallet.model

import com.ixlevio.common.base.SearchItem

data class FilterModel(val name: String? = null, val code: String? = null) : SearchItem {
    override fun doesSearchPresent(s: String?): Boolean {
        // A null query becomes empty, which any non-null name contains; a null name never matches.
        return (name?.contains(s ?: "") == true)
    }
}
