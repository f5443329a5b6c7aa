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
                    autoCompleteKey = autoCompleteId,
                    filteringKey = field.fieldKey,
                    isMultiSelect = field.multipleAllowed,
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
                        viewModel.alertsAndSubsRepository.getSubscriptionEntityListByAutocompleteId(
                            entityType = field.autoCompleteId,
                            requestConditionMap = viewModel.getDependentFieldValues(autoCompleteId),
                        )
                    }
                    viewModel.vehicleFilterFetches.add(deferred)
                }
            }
        }

        // Reselects the saved alert with singleSelect false so the change is treated as a restore,
        // not a user edit.
        viewModel.alertFilter?.alertId?.let {
            viewModel.getAllVehicleFilters(it.toInt(), singleSelect = false)
        }

        // Waits last, after all fetches are queued, so they run concurrently.
        viewModel.waitAllAutocompleteField()
    }
}
