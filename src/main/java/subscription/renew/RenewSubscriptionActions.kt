package subscription.renew

import com.ixlevio.renewSubscription.dataModels.AssetResponseModel
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsResponseModel

/**
 * Renewal operations; results of the fetch calls arrive through the supplied callbacks.
 */
interface RenewSubscriptionActions {
    fun renewSubscriptions(subscriptionIds: List<String>, orderId: String, token: String)
    /**
     * Single-subscription variant takes a nullable Int id rather than a list.
     */
    fun renewSubscription(subscriptionIds: Int?, orderId: String, token: String)
    fun fetchOrderSubscriptions(token: String, response: (OrderSubscriptionsResponseModel) -> Unit)
    /**
     * The assets callback may receive null.
     */
    fun fetchAssets(ids: List<String>, token: String, response: (AssetResponseModel?) -> Unit)
}
