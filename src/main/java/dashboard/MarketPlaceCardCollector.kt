/*
 * Turns each marketplace card list result into view-model state: the card list plus a posted flag.
 */
package dashboard

import com.ixlevio.landing.dashboard.model.DashboardMarketPlaceCardResponse
import kotlinx.coroutines.flow.FlowCollector
import viewmodel.Resource

/**
 * Stores the marketplace cards and flags whether there are any.
 */
internal class MarketPlaceCardCollector(
    private val viewModel: DashboardFragmentViewModel
) : FlowCollector<Resource<List<DashboardMarketPlaceCardResponse>>> {

    override suspend fun emit(value: Resource<List<DashboardMarketPlaceCardResponse>>) {
        // Only a result lacking both data and error posts false; an error result passes its
        // possibly null list on and posts true.
        if (value.data == null && value.error == null) {
            viewModel.marketPlaceFlag.postValue(false)
        } else {
            viewModel.updateMarketPlaceCards(value.data)
            viewModel.marketPlaceFlag.postValue(true)
        }
    }
}
