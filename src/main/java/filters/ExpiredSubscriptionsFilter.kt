package filters

import app.billing.SubscriptionData
import app.common.tabs.ExpiryState
import com.ixlevio.common.base.ListItem

/** Keeps the expired subscriptions and the list's header row (id -1). */
class ExpiredSubscriptionsFilter : ListItem<SubscriptionData> {
    override fun test(item: SubscriptionData?): Boolean =
        item?.id == -1 || item?.status == ExpiryState.EXPIRED.value
}
