/*
 * Holds renewal settings that LineItem nests under additional_details; Gson maps each snake_case
 * key, and absent keys stay null.
 */
package app.billing

import com.google.gson.annotations.SerializedName

data class AdditionalDetails(
    @SerializedName("renew")
    val renew: Boolean? = null,
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("renewal_ids")
    val renewalIds: List<Int>? = null,
    @SerializedName("duration_unit")
    val durationUnit: String? = null
)
