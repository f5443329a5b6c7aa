/*
 * Models one line item of an order as Gson parses it, joining the item, its additional details and
 * any add-on details.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Here totalAmount reads the amount key, and price and amount are Ints, unlike the Double amounts
 * on the order.
 */
@Keep
data class OrderDetailLineItem(
    @SerializedName("item")
    val lineDetailItem: LineDetailItem? = null,
    @SerializedName("additional_details")
    val lineItemAdditionalDetails: LineItemAdditionalDetails? = null,
    @SerializedName("quantity")
    val quantity: Int? = null,
    @SerializedName("price")
    val price: Int? = null,
    @SerializedName("amount")
    val totalAmount: Int? = null,
    @SerializedName("item_addon_details")
    val itemAddonDetailsList: List<ItemAddOnDetails>? = null
)
