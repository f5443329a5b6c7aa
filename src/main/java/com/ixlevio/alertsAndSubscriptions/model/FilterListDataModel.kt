/*
 * Wraps one named filter from JSON as a selectable item, titled and searched by name, keyed by id.
 */
package com.ixlevio.alertsAndSubscriptions.model

import app.bottomsheet.SelectableItem
import app.ui.tint.toLowerLocale
import com.google.gson.annotations.SerializedName

data class FilterListDataModel(
    @SerializedName("id")
    val filterId: Long? = null,
    @SerializedName("name")
    val filterName: String? = null
) : SelectableItem() {
    /**
     * A null name shows as an empty title.
     */
    override fun getTitle(): String? = filterName ?: ""
    override fun getUniqueId(): String = filterId.toString()

    /**
     * The == true check turns a null name into no match.
     */
    override fun doesSearchPresent(searchWord: String?) =
        if (searchWord != null) filterName?.toLowerLocale()
            ?.contains(searchWord.toLowerLocale()) == true else false


}
