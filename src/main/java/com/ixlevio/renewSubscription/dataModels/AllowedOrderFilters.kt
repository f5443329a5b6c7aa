/*
 * Reads the list of filter strings from the JSON "my_orders" key; the list is null when the key is
 * absent.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AllowedOrderFilters (
    @SerializedName("my_orders")
    val filterList: List<String>? = null
)
