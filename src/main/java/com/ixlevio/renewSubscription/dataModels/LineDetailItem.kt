/*
 * Gson model that reads an item's "name" key into itemName.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LineDetailItem(
    @SerializedName("name")
    val itemName: String? = null
)
