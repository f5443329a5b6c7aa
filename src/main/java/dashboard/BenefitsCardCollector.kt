/*
 * Turns each benefits card result into view-model state: the stored card plus a posted flag.
 */
package dashboard

import com.ixlevio.landing.dashboard.model.DashboardIxlevioBenefitsCardResponse
import kotlinx.coroutines.flow.FlowCollector
import viewmodel.Resource

/**
 * Stores the benefits card response and flags whether the card has data.
 */
internal class BenefitsCardCollector(
    private val viewModel: DashboardFragmentViewModel
) : FlowCollector<Resource<DashboardIxlevioBenefitsCardResponse>> {

    override suspend fun emit(value: Resource<DashboardIxlevioBenefitsCardResponse>) {
        // Only a result with neither data nor error posts false; an error result still stores its
        // data, possibly null, and posts true.
        if (value.data == null && value.error == null) {
            viewModel.benefitsFlag.postValue(false)
        } else {
            viewModel.updateBenefitsCard(value.data)
            viewModel.benefitsFlag.postValue(true)
        }
    }
}
