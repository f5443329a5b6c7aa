/*
 * Contract for subscription renewal: renewing several assets or a single renewal, and fetching
 * order subscriptions and assets, whose results go to the response lambdas instead of return
 * values.
 */
package subscription.renew

import com.ixlevio.renewSubscription.dataModels.AssetResponseModel
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsResponseModel

interface RenewSubscriptionActions {
    fun renewSubscriptions(assetIds: List<String>, title: String, orderId: String?)
    fun renewSubscription(renewalId: Int?, renewalIds: String, title: String)
    fun fetchOrderSubscriptions(token: String, response: (OrderSubscriptionsResponseModel) -> Unit)
    fun fetchAssets(ids: List<String>, token: String?, response: (AssetResponseModel) -> Unit)
}
