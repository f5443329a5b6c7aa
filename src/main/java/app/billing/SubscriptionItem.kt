/*
 * Maps one catalogue product from JSON through Gson, including its nested product configs and
 * addons. Only id, name and addons are readable outside the class.
 */
package app.billing

import com.google.gson.annotations.SerializedName
import com.ixlevio.renewSubscription.dataModels.Addons

/**
 * Quantity and base price are typed as strings, while the default rate is an Int.
 */
data class SubscriptionItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("code")
    private val code: String? = null,
    @SerializedName("vendor")
    private val vendor: String? = null,
    @SerializedName("active")
    private val active: Boolean? = null,
    @SerializedName("available_quantity")
    private val availableQuantity: String? = null,
    @SerializedName("product_type")
    private val productType: String? = null,
    @SerializedName("default_rate")
    private val defaultRate: Int? = null,
    @SerializedName("minimum_base_price")
    private val minimumBasePrice: String? = null,
    @SerializedName("product_configs")
    private val productConfigs: List<ProductConfigs>? = null,
    @SerializedName("addons")
    val addons: List<Addons>? = null

)
