/*
 * One price entry mapping an item code to an amount and currency, parsed by Gson.
 */
package app.billing

import com.google.gson.annotations.SerializedName

data class Pricing(
    @SerializedName("item_code")
    val itemCode: String? = null,
    @SerializedName("amount")
    val amount: Float? = null,
    @SerializedName("currency")
    val currency: String? = null
)
