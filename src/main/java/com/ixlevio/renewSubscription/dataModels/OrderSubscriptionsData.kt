package com.ixlevio.renewSubscription.dataModels

import androidx.annotation.Keep
import com.ixlevio.common.base.SearchItem
import ea.c_2
import app.ui.tint.i_2
import model.BaseModel

/**
 * Every field may be null because each has a null default.
 */
@Keep
data class OrderSubscriptionsData(
    @c_2("code")
    val code: String? = null,
    @c_2("remaining_days")
    val daysRemaining: Int? = null,
    @c_2("status")
    val status: String? = null,
    @c_2("order_subscription_details")
    val orderSubscriptionDetail: OrderSubscriptionDetail? = null,
    @c_2("subscription_type")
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
     * within the code after i_2.X is applied to both.
     */
    override fun doesSearchPresent(query: String?): Boolean {
        // Both sides are normalized before the substring match
        return query?.let { nonNullQuery ->
            code?.let { i_2.X(it) }?.contains(i_2.X(nonNullQuery)) ?: false
        } ?: false
    }
}
