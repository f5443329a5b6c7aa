/*
 * Wraps the JSON "pricing" array of Pricing entries, exposed as pricingList.
 */
package app.billing

import com.google.gson.annotations.SerializedName

data class PricingList(
    @SerializedName("pricing")
    val pricingList: List<Pricing>? = null
)
