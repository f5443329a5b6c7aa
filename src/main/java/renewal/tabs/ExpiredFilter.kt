/*
 * A predicate that keeps subscriptions whose status is not the expired value, and also keeps the
 * entry with id -1 whatever its status.
 */
package renewal.tabs

import app.billing.SubscriptionData
import app.common.tabs.ExpiryState
import com.ixlevio.common.base.ListItem

class ExpiredFilter : ListItem<SubscriptionData> {

    override fun test(subscriptionData: SubscriptionData): Boolean {
        return subscriptionData.status != ExpiryState.EXPIRED.value ||
                subscriptionData.id == -1

    }

}
