package app.billing

import ea.c_2

/**
 * The list maps from the "pricing" key and is null when that key is absent.
 */
data class PricingList(
    @c_2("pricing")
    val pricingList: List<Pricing>? = null
)
