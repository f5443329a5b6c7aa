package dashboard

import com.ixlevio.renewSubscription.dataModels.SubscriptionListDataModel
import kotlinx.coroutines.flow.FlowCollector
import viewmodel.Resource

/**
 * Emits an empty result into the expiring subscriptions flow.
 */
internal class FetchExpiringSubscriptions :
    suspend (FlowCollector<Resource<SubscriptionListDataModel>?>) -> Unit {

    /**
     * Emitting null rather than nothing gives combine a value for this slot, so the combined
     * subscription flow can emit without waiting on it.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<SubscriptionListDataModel>?>) {
        collector.emit(null)
    }
}
