package dashboard.service

import kotlinx.coroutines.flow.FlowCollector
import com.ixlevio.landing.dashboard.model.DashboardMarketPlaceCardResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import viewmodel.Resource

/**
 * The response itself may be null; then null data is stored and still emitted.
 */
class MarketPlaceCardsSuccessCoroutine(
    private val resource: Resource<List<DashboardMarketPlaceCardResponse>>,
    private val response: Response<List<DashboardMarketPlaceCardResponse>>?,
    private val emit: FlowCollector<Resource<List<DashboardMarketPlaceCardResponse>>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        resource.data = response?.body()
        emit.emit(resource)
    }
}
