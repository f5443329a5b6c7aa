package renewal.tabs

import app.billing.SubscriptionData2
import app.common.tabs.ExpiryState
import com.ixlevio.common.base.ListItem

class NotExpiredFilter : ListItem<SubscriptionData2> {

    /**
     * Returns true for expired items and for the item whose id is -1.
     */
    override fun test(subscriptionData: SubscriptionData2): Boolean {
        return subscriptionData.status == ExpiryState.EXPIRED.value
                || subscriptionData.id == -1

    }

}
