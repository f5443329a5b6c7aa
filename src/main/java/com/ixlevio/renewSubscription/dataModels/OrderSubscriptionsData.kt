package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.ixlevio.common.base.SearchItem
import com.google.gson.annotations.SerializedName
import app.ui.tint.toLowerLocale
import model.BaseModel

/**
 * Every field may be null because each has a null default.
 */
@Keep
data class OrderSubscriptionsData(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("remaining_days")
    val daysRemaining: Int? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("order_subscription_details")
    val orderSubscriptionDetail: OrderSubscriptionDetail? = null,
    @SerializedName("subscription_type")
    val subscriptionType : String? = null
) : BaseModel(), SearchItem {
    /**
     * A null code gives the literal string "null", so all items without a code share one unique
     * id.
     */
    override fun getUniqueId(): String {
        return code.toString()
    }
    /**
     * A null query or a null code always counts as no match. Otherwise the query must appear
     * within the code after toLowerLocale is applied to both.
     */
    override fun doesSearchPresent(query: String?): Boolean {
        // Both sides are normalized before the substring match
        return query?.let { nonNullQuery ->
            code?.let { it.toLowerLocale() }?.contains(nonNullQuery.toLowerLocale()) ?: false
        } ?: false
    }
}
