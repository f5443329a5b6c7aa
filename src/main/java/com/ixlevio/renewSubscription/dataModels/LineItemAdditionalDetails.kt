/*
 * Carries the extra details of one order line item, which Gson fills from snake_case JSON keys
 * such as duration_unit and renewal_ids.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LineItemAdditionalDetails(
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("duration_unit")
    val durationUnit: String? = null,
    @SerializedName("renewal_ids")
    val renewalIds: List<Long>? = null,
    @SerializedName("validity")
    val validity: Int? = null,
    @SerializedName("validity_unit")
    val validityUnit: String? = null,
    @SerializedName("asset_ids")
    val assetIds: List<String>? = null,
    @SerializedName("asset_type")
    val assetType: String? = null,
)
