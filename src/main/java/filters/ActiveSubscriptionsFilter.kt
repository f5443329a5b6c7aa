package filters

import app.billing.SubscriptionData
import app.common.tabs.ExpiryState
import com.ixlevio.common.base.ListItem

/** Keeps the subscriptions that have not expired, with the list's header row (id -1). */
class ActiveSubscriptionsFilter : ListItem<SubscriptionData> {
    override fun test(item: SubscriptionData?): Boolean =
        item != null && (item.id == -1 || item.status != ExpiryState.EXPIRED.value)
}
