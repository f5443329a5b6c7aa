/*
 * Models a vendor that search can find by name or phone number, ignoring case.
 */
package com.ixlevio.solbeTo.models

import com.google.gson.annotations.SerializedName
import com.ixlevio.common.base.SearchItem
import model.BaseModel
import app.ui.tint.toLowerLocale

data class VendorModel(@field:SerializedName("id") val id: Long?, @field:SerializedName("name") val name: String?, @field:SerializedName("phone_number") val phoneNumber: String?) : BaseModel(), SearchItem {
    override fun doesSearchPresent(searchQuery: String?): Boolean {
        // A null query never matches any vendor.
        if (searchQuery == null) return false

        if (name?.toLowerLocale()?.contains(searchQuery.toLowerLocale()) == true) return true
        // The phone number is checked only when the name is null or does not match, and a null
        // phone gives false.
        return phoneNumber?.toLowerLocale()?.contains(searchQuery.toLowerLocale()) ?: false
    }

    /**
     * A null id yields the text "null".
     */
    override fun getUniqueId(): String {
        return id.toString()
    }
}
