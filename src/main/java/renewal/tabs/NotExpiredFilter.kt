/*
 * A predicate that keeps only subscriptions with the expired status, and also keeps the entry with
 * id -1 whatever its status.
 */
package renewal.tabs

import app.billing.SubscriptionData
import app.common.tabs.ExpiryState
import com.ixlevio.common.base.ListItem

class NotExpiredFilter : ListItem<SubscriptionData> {

    override fun test(subscriptionData: SubscriptionData): Boolean {
        return subscriptionData.status == ExpiryState.EXPIRED.value
                || subscriptionData.id == -1

    }

}
