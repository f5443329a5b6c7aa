/*
 * Describes one order line that Gson fills from JSON, nesting a SubscriptionItem and
 * AdditionalDetails so a single parse yields the whole line.
 */
package app.billing

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so missing keys stay null; only itemId is a var and can be
 * reassigned after parsing.
 */
data class LineItem(
    @SerializedName("item_id")
    var itemId: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("unique_id")
    val uniqueId: String? = null,
    @SerializedName("item")
    val item: SubscriptionItem? = null,
    @SerializedName("quantity")
    val quantity: Int? = null,
    @SerializedName("price")
    val price: Float? = null,
    @SerializedName("amount")
    val amount: Float? = null,
    @SerializedName("discount")
    val discount: Int? = null,
    @SerializedName("order_id")
    val orderId: Int? = null,
    @SerializedName("additional_details")
    val additionalDetails: AdditionalDetails? = null,
    @SerializedName("item_addon_ids")
    val itemAddonIds: List<Int>? = null,
    @SerializedName("base_price")
    val basePrice: Int? = null
)
