/*
 * Holds one subscription record that Gson builds from JSON by its serialized field names, and
 * makes it searchable as a SearchItem. A search query is matched case-insensitively against the
 * vehicle number and the subscription code. The vehicle number is not stored on the record; each
 * call looks it up through the VehicleFragmentDataManager singleton using the asset id.
 * addOnDataList is mutable and has no serialized name.
 */
package app.billing

import app.ui.tint.toLowerLocale
import com.google.gson.annotations.SerializedName
import com.ixlevio.common.base.SearchItem
import com.ixlevio.renewSubscription.dataModels.AddOnData
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import model.BaseModel

data class SubscriptionData(

    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("unique_id")
    private val uniqueSubId: String? = null,
    @SerializedName("franchise_partner_id")
    private val franchisePartnerId: Int? = null,
    @SerializedName("account_id")
    private val accountId: Int? = null,
    @SerializedName("code")
    val subscriptionCode: String? = null,
    @SerializedName("subscription_type")
    private val subscriptionType: String? = null,
    @SerializedName("active")
    private val active: Boolean? = null,
    @SerializedName("created_by")
    private val createdBy: String? = null,
    @SerializedName("updated_by")
    private val updatedBy: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("created_at")
    val createdAt: Long? = null,
    @SerializedName("updated_at")
    val updatedAt: Long? = null,
    @SerializedName("remaining_days")
    val remainingDays: Int? = null,
    @SerializedName("order_subscription_details")
    val orderSubscriptionDetails: OrderSubscriptionDetails? = null,
    var addOnDataList: MutableList<AddOnData>? = null
) : BaseModel(), SearchItem {
    fun getUniqueSubId(): String? {
        return uniqueSubId
    }
    // Only vehicle assets resolve to a vehicle number
    fun getVehicleNumber(): String? {
        // The asset id arrives as a string and is parsed with toLongOrNull, so a non-numeric id
        // passes null to the lookup. The lookup runs on every call rather than being cached.
        return if(orderSubscriptionDetails?.assetId != null && orderSubscriptionDetails.assetType == "vehicle") VehicleFragmentDataManager.getInstance().
        getVehicleNumber2(orderSubscriptionDetails.assetId.toLongOrNull()) else null
    }

    /**
     * A null query never matches. Both sides go through toLowerLocale, so the query "mh12" matches
     * the vehicle number "MH12AB".
     */
    override fun doesSearchPresent(text: String?): Boolean {
        if (text == null) {
            return false
        }
        //vehicle number
        if (getVehicleNumber()?.toLowerLocale()?.contains(text.toLowerLocale()) == true) return true
        //subscription code
        if (subscriptionCode?.toLowerLocale()?.contains(text.toLowerLocale()) == true) return true

        // This is reached when neither the vehicle number nor the code contains the query,
        // including when both are null.
        return false
    }

    override fun getUniqueId(): String {
        // Kotlin's toString on a null String gives "null", so every record without unique_id
        // returns that same id.
        return uniqueSubId.toString()
    }
}
