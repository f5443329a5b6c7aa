/*
 * Turns each dynamic cards result into view-model state: the cards model plus a posted flag.
 */
package dashboard

import com.ixlevio.landing.dashboard.model.performance.DashboardDynamicCardsModel
import kotlinx.coroutines.flow.FlowCollector
import viewmodel.Resource

/**
 * Stores the dynamic cards data and flags whether there is any.
 */
internal class DynamicCardsCollector(
    private val viewModel: DashboardFragmentViewModel
) : FlowCollector<Resource<DashboardDynamicCardsModel>> {

    override suspend fun emit(value: Resource<DashboardDynamicCardsModel>) {
        // Empty means both data and error are null; any other result, error included, updates the
        // cards and posts true.
        if (value.data == null && value.error == null) {
            viewModel.hasDataCardLiveData.postValue(false)
        } else {
            viewModel.updateDynamicCards(value.data)
            viewModel.hasDataCardLiveData.postValue(true)
        }
    }
}
