package app.billing

import ea.c_2

/**
 * availableQuantity and minimumBasePrice arrive as strings, while defaultRate and the timestamps
 * are Int, so numeric use needs parsing.
 */
data class RenewalSubscriptionItemInfo(
    @c_2("id")
    val id: Int? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("code")
    val code: String? = null,
    @c_2("vendor")
    val vendor: String? = null,
    @c_2("active")
    val active: Boolean? = null,
    @c_2("available_quantity")
    val availableQuantity: String? = null,
    @c_2("product_type")
    val productType: String? = null,
    @c_2("default_rate")
    val defaultRate: Int? = null,
    @c_2("minimum_base_price")
    val minimumBasePrice: String? = null,
    @c_2("created_at")
    val createdAt: Int? = null,
    @c_2("updated_at")
    val updatedAt: Int? = null,
    @c_2("product_configs")
    val productConfigs: List<ProductConfigs>? = null
)
