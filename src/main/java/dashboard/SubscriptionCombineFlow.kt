/*
 * Merges three resource flows into one Flow<Unit>. Each emission means the view model has taken
 * new vehicle counts and billing status. Positions are fixed: 0 expiring, 1 expired, 2 billing.
 * combine emits only once every flow has emitted at least once.
 */
package dashboard

import com.ixlevio.renewSubscription.dataModels.BillingStatusModel
import com.ixlevio.renewSubscription.dataModels.SubscriptionListDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import viewmodel.Resource

/**
 * Combines the expiring subscriptions, expired subscriptions and billing status flows,
 * updates the vehicle counts and billing status and emits once per combination.
 */
class SubscriptionCombineFlow(
    private val flows: Array<Flow<Resource<*>?>>,
    private val viewModel: DashboardFragmentViewModel
) : Flow<Unit> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Unit>) {
        combine(*flows) { resources ->
            val expiringResource = resources[0] as? Resource<SubscriptionListDataModel>
            val expiredResource = resources[1] as? Resource<SubscriptionListDataModel>
            val billingResource = resources[2] as? Resource<BillingStatusModel>
            // Counts update only when at least one subscription result has data, and a missing
            // side counts as zero. For example, 4 expiring with no expired data gives the pair 4
            // and 0.
            if (expiringResource?.data != null || expiredResource?.data != null) {
                viewModel.setVehicleCountPair(
                    expiringResource?.data?.pagination?.totalCount ?: 0,
                    expiredResource?.data?.pagination?.totalCount ?: 0
                )
            }
            // Billing status is saved on every combination, even when its resource or data is
            // null.
            viewModel.saveBillingEnabled(billingResource?.data?.data)
        }.collect(collector)
    }
}
