/*
 * Holds one entity from JSON for a multi-select list, keyed by id and searched by name.
 */
package com.ixlevio.alertsAndSubscriptions.model

import app.ui.tint.toLowerLocale
import com.ixlevio.common.base.BaseMultiSelectSupportDataModel
import com.google.gson.annotations.SerializedName

data class EntityListDataModel(
    @SerializedName("id")
    val entityId: Long? = null,
    @SerializedName("text")
    val entityName: String? = null,
    @SerializedName("default_selected")
    val defaultSelected:Boolean?=null,
) : BaseMultiSelectSupportDataModel() {
    /**
     * A null id yields the key "null".
     */
    override fun getUniqueId(): String = entityId.toString()

    /**
     * False for a null word or name; an empty word matches any named entity.
     */
    override fun doesSearchPresent(searchWord: String?): Boolean =
        searchWord !=null && entityName?.toLowerLocale()?.contains(searchWord.toLowerLocale()) ?: false
}
