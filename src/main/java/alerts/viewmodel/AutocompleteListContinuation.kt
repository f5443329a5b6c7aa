package alerts.viewmodel

import com.ixlevio.alertsAndSubscriptions.model.SubscriptionFieldsModel
import com.ixlevio.vehicleFilter.model.AutoCompleteEntityDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Registers autocomplete entities for remote filter fields, starts entity-list
 * fetches for the other fields with an autocomplete id, reapplies the selected
 * alert and then hands over to the view model's pending fetches.
 */
class AutocompleteListContinuation(
    private val operatorFields: ArrayList<SubscriptionFieldsModel>,
    private val viewModel: CreateSubscriptionNavViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs inside the caller's scope so the async fetches it starts share that scope's lifetime
     * and cancellation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        operatorFields.forEach { field ->
            val autoCompleteId = field.autoCompleteId
            // Remote keys are only registered for later lookup; no list is fetched for them here.
            if (viewModel.isRemoteFilterKey(autoCompleteId)) {
                val model = AutoCompleteEntityDataModel(
                    id = autoCompleteId,
                    fieldKey = field.fieldKey,
                    multipleAllowed = field.multipleAllowed,
                )
                // Prevents duplicate entries when the continuation runs more than once for the
                // same fields.
                if (!viewModel.autoCompleteItems.contains(model)) {
                    viewModel.autoCompleteItems.add(model)
                }
            } else {
                // Fields without an autocomplete id get no entity list.
                if (autoCompleteId != null) {
                    val deferred = scope.async {
                        viewModel.alertsRepository.fetchSubscriptionEntityList(
                            autoCompleteId = field.autoCompleteId,
                            dependentValues = viewModel.dependentValuesOf(field.autoCompleteId),
                        )
                    }
                    viewModel.pendingFetches.add(deferred)
                }
            }
        }

        // Reselects the saved alert with isUserAction false so the change is treated as a restore,
        // not a user edit.
        viewModel.alertFilter?.alertId?.let {
            viewModel.selectFilter(it.toInt(), isUserAction = false)
        }

        // Waits last, after all fetches are queued, so they run concurrently.
        viewModel.awaitPendingFetches()
    }
}
