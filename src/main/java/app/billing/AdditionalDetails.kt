package app.billing

import ea.c_2

/**
 * All fields default to null, so any key absent from the payload stays null.
 */
data class AdditionalDetails(
    @c_2("renew")
    val renew: Boolean? = null,
    @c_2("duration")
    val duration: Int? = null,
    @c_2("renewal_ids")
    val renewalIds: List<Int>? = null,
    @c_2("duration_unit")
    val durationUnit: String? = null
)
