/*
 * Gson model for one add-on: its item add-on id, name and quantity, each null when absent from the
 * JSON.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddOnData(
        @SerializedName("item_addon_id")
        val itemAddOnId: Int? = null,
        @SerializedName("addon_name")
        val addonName: String? = null,
        @SerializedName("quantity")
        val quantity: Int? = null
)
