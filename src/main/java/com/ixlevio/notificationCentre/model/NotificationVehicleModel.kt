/*
 * Turns a decoded vehicle entry into a SelectableItem by supplying its title, a search match and
 * an id string.
 */
package com.ixlevio.notificationCentre.model

import androidx.annotation.Keep
import app.bottomsheet.SelectableItem
import app.ui.tint.toLowerLocale
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationVehicleModel(
    @SerializedName("id")
    var entityId: Long? = null,
    @SerializedName("text")
    val entityName: String? = null
) : SelectableItem() {
    override fun getTitle(): String? {
        return entityName
    }

    // Case-insensitive substring match against the entity name
    override fun doesSearchPresent(text: String?): Boolean {
        // A null query never matches, and a null name also gives false because the safe-call chain
        // yields null rather than true.
        return text != null && entityName?.toLowerLocale()?.contains(text.toLowerLocale()) == true
    }

    /**
     * A null entityId gives the string "null".
     */
    override fun getUniqueId(): String = entityId.toString()

}
