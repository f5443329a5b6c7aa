package app.billing

import ea.c_2

/**
 * Amount is a Float and currency a separate string; neither is validated here.
 */
data class Pricing(
    @c_2("item_code")
    val itemCode: String? = null,
    @c_2("amount")
    val amount: Float? = null,
    @c_2("currency")
    val currency: String? = null
)
