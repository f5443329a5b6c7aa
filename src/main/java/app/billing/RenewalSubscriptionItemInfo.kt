/*
 * Describes a subscription item offered for renewal, with its rate, vendor and timestamps, plus
 * the ProductConfigs list Gson parses alongside it.
 */
package app.billing

import com.google.gson.annotations.SerializedName

/**
 * availableQuantity and minimumBasePrice arrive as Strings while defaultRate is an Int, so numeric
 * use of the first two needs a conversion; every field stays null when absent.
 */
data class RenewalSubscriptionItemInfo(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("vendor")
    val vendor: String? = null,
    @SerializedName("active")
    val active: Boolean? = null,
    @SerializedName("available_quantity")
    val availableQuantity: String? = null,
    @SerializedName("product_type")
    val productType: String? = null,
    @SerializedName("default_rate")
    val defaultRate: Int? = null,
    @SerializedName("minimum_base_price")
    val minimumBasePrice: String? = null,
    @SerializedName("created_at")
    val createdAt: Int? = null,
    @SerializedName("updated_at")
    val updatedAt: Int? = null,
    @SerializedName("product_configs")
    val productConfigs: List<ProductConfigs>? = null
)
