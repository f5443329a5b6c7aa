package dashboard.service

import kotlinx.coroutines.flow.FlowCollector
import com.ixlevio.landing.dashboard.model.DashboardMarketPlaceCardResponse
import kotlinx.coroutines.CoroutineScope
import viewmodel.Resource

/**
 * Sets the error on the shared resource and emits it to the collector.
 */
class MarketPlaceCardsFailureCoroutine(
    private val resource: Resource<List<DashboardMarketPlaceCardResponse>>,
    private val throwable: Throwable,
    private val emit: FlowCollector<Resource<List<DashboardMarketPlaceCardResponse>>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resource.error = throwable
        emit.emit(resource)
    }
}
