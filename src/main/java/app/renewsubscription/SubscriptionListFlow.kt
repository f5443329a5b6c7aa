/*
 * Serves as a flow-builder body. It picks the repository's cached list for the expiry state, then
 * either emits it once, wrapped in a Resource, or hands collection over to the repository's
 * network flow.
 */
package app.renewsubscription

import app.common.tabs.ExpiryState
import com.ixlevio.renewSubscription.dataModels.SubscriptionListDataModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import viewmodel.Resource

/**
 * Body of [RenewSubscriptionRepository.loadSubscriptionList]: unless [forceFetchFromApi] is set,
 * a filled cache of the state's list is emitted with the server's pagination (its total count);
 * otherwise the page is fetched.
 */
internal class SubscriptionListFlow(
    private val expiryState: ExpiryState,
    private val renewSubscriptionRepository: RenewSubscriptionRepository,
    private val page: Int,
    private val pageSize: Int,
    private val query: String?,
    private val orgId: Int?,
    private val forceFetchFromApi: Boolean
) : suspend (FlowCollector<Resource<SubscriptionListDataModel>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<SubscriptionListDataModel>>) {
        // EXPIRED reads the expired cache, and every other state reads the current one.
        val cached = if (expiryState == ExpiryState.EXPIRED) renewSubscriptionRepository.expiredSubscriptions
        else renewSubscriptionRepository.currentSubscriptions
        // An empty cache always goes to the server, even when forceFetchFromApi is false.
        if (!forceFetchFromApi && cached.isNotEmpty()) {
            collector.emit(Resource<SubscriptionListDataModel>().also {
                // The cached rows pass through filterByStatus together with the pagination saved
                // for this state.
                it.data = renewSubscriptionRepository.filterByStatus(SubscriptionListDataModel(null, cached, renewSubscriptionRepository.paginations[expiryState]), expiryState)
            })
            // Returning here keeps the cached emission from being followed by a fetch.
            return
        }
        collector.emitAll(
            renewSubscriptionRepository.getSubscriptionList(expiryState, pageSize, page, query, false, null)
        )
    }
}
