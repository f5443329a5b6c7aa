/*
 * Carries a subscription's dates, attached asset and duration, parsed by Gson together with its
 * nested LineItem and that item's AdditionalDetails.
 */
package app.billing

import com.google.gson.annotations.SerializedName

/**
 * startDate is an Int while the other timestamps are Long; every field stays null when its key is
 * absent.
 */
data class OrderSubscriptionDetails(
    @SerializedName("start_date")
    val startDate: Int? = null,
    @SerializedName("expiry_date")
    val expiryDate: Long? = null,
    @SerializedName("validity_date")
    val validityDate: Long? = null,
    @SerializedName("asset_attached_at")
    val assetAttachedAt: Long? = null,
    @SerializedName("asset_type")
    val assetType: String? = null,
    @SerializedName("asset_id")
    val assetId: String? = null,
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("duration_unit")
    val durationUnit: String? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("line_item")
    val lineItem: LineItem? = null
)
