/*
 * Models a service task by id and title, which search matches without regard to case.
 */
package com.ixlevio.solbeTo.models

import com.google.gson.annotations.SerializedName
import com.ixlevio.common.base.SearchItem
import model.BaseModel
import app.ui.tint.toLowerLocale

data class ServiceTask(@field:SerializedName("id") val id: Int?, @field:SerializedName("title") val title: String?) : BaseModel(), SearchItem {

    /**
     * A task with a null id never matches, so title "Oil Change" with query "oil" matches only if
     * id is set.
     */
    override fun doesSearchPresent(searchQuery: String?): Boolean {
        return id != null && searchQuery != null
                && title?.toLowerLocale()?.contains(searchQuery.toLowerLocale()) == true
    }

    override fun getUniqueId(): String {
        return id.toString()
    }
}
