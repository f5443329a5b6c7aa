/*
 * Gson model of one add-on: its "addon_name" and a quantity.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * quantity has no SerializedName, so Gson matches it to the JSON key "quantity" by the field's own
 * name.
 */
@Keep
data class ItemAddOnDetails(
    @SerializedName("addon_name")
    val addonName: String? = null,
    val quantity: Int? = null
)
