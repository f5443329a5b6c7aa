package app.billing

import ea.c_2

/**
 * Dates mix Int and Long: startDate is Int while the other timestamps are Long, so they cannot be
 * compared without conversion.
 */
data class OrderSubscriptionDetails(
    @c_2("start_date")
    val startDate: Int? = null,
    @c_2("expiry_date")
    val expiryDate: Long? = null,
    @c_2("validity_date")
    val validityDate: Long? = null,
    @c_2("asset_attached_at")
    val assetAttachedAt: Long? = null,
    @c_2("asset_type")
    val assetType: String? = null,
    @c_2("asset_id")
    val assetId: String? = null,
    @c_2("duration")
    val duration: Int? = null,
    @c_2("duration_unit")
    val durationUnit: String? = null,
    @c_2("action")
    val action: String? = null,
    @c_2("line_item")
    val lineItem: LineItem? = null
)
