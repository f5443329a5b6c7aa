/*
 * Holds one report entry from the API and makes it searchable, matching a query against its title
 * without regard to case.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep
import app.ui.tint.toLowerLocale
import com.google.gson.annotations.SerializedName
import com.ixlevio.common.base.SearchItem
import model.BaseModel

/**
 * Data class of all report received from API
 */
@Keep
data class ReportData(
    val id: Int? = null,
    @SerializedName("name")
    val title: String? = null,
    @SerializedName("last_generated_on")
    val lastGeneratedOn: Long? = null,
    @SerializedName("description")
    val itemDescription: String? = null
) : BaseModel(), SearchItem {
    /**
     * returns id as a unique string
     */
    override fun getUniqueId() = id.toString()

    override fun doesSearchPresent(data: String?): Boolean {
        // Both the id and the query must be non-null, and a null title gives false; both sides are
        // lowercased with toLowerLocale, so the title "Daily Trips" with the query "TRIP" compares
        // "daily trips" to "trip" and matches.
        return null != id && null != data && title?.toLowerLocale()?.contains(
            data.toLowerLocale(),
            false
        ) ?: false
    }
}
