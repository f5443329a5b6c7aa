/*
 * Gson model of an add-on with its own id, a name and an item add-on id; every field may be null.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Addons(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("item_addon_id")
        val itemAddonId: Int? = null
)
