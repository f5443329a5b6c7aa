package dashboard

import kotlinx.coroutines.flow.FlowCollector

/**
 * Marks the dashboard flags as initialised once the combined flow emits.
 */
internal class FlagCollector(
    private val viewModel: DashboardFragmentViewModel
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // The emitted Unit carries nothing; any emission marks the flags initialised, and repeats
        // set the same value.
        viewModel.subscriptionFlag.postValue(true)
    }
}
