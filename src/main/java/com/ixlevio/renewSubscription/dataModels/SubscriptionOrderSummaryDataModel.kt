/*
 * Holds a subscription order summary parsed from JSON by Gson. Each property takes its snake_case
 * key through @SerializedName, and each one is nullable with a null default, so a missing key
 * leaves that property null.
 */
package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import app.billing.LineItem
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionOrderSummaryDataModel(
    @SerializedName("id") val orderId: Int? = null,
    @SerializedName("account_id") val accountId: Int? = null,
    @SerializedName("unique_id") val uniqueId: String? = null,
    @SerializedName("franchise_partner_id") val franchisePartnerId: String? = null,
    @SerializedName("status") val orderStatus: String? = null,
    @SerializedName("line_items") val lineItems: ArrayList<LineItem>? = null,
    @SerializedName("total_amount") var totalAmount: Float? = null,
    @SerializedName("payments") val payments: List<SubscriptionOrderPayment>? = null,
    @SerializedName("skip_pricing_flow") val skipPricingFlow: Boolean? = null,
    @SerializedName("discount_code") val discountCode: String? = null,
    @SerializedName("total_discount") val totalDiscount: Float? = null
)
