/*
 * Models a Gson-parsed search row with an id and two text values, giving shared search code an
 * id-based key and a case-insensitive substring match.
 */
package com.ixlevio.documents.models

import model.BaseModel
import com.google.gson.annotations.SerializedName
import com.ixlevio.common.base.SearchItem
import app.ui.tint.toLowerLocale

data class DocumentSearch(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("value_point_1")
    val valuePoint1: String? = null,
    @SerializedName("value_point_2")
    val valuePoint2: String? = null
) : BaseModel(), SearchItem {
    override fun getUniqueId(): String = id.toString()

    override fun doesSearchPresent(s: String?): Boolean {
        s?.let {
            // Both texts and the query are lowercased with toLowerLocale first; a null query, or
            // no match in either value, returns false.
            if (valuePoint1?.toLowerLocale()?.contains(it.toLowerLocale()) == true ||
                valuePoint2?.toLowerLocale()?.contains(it.toLowerLocale()) == true
            )
                return true
        }
        return false
    }
}
