/*
 * Request entry that pairs one required item id with a required list of subscription ids.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddOnRequestItem(
        @SerializedName("item_id")
        val itemId: Int,
        @SerializedName("subscription_ids")
        val subscriptionIds: List<Int>
)
