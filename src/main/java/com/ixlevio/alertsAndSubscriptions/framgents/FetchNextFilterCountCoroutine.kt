package com.ixlevio.alertsAndSubscriptions.framgents

import app.alertdetail.DataUpdateType
import alerts.viewmodel.AlertsAndSubscriptionViewModel
import com.ixlevio.alertsAndSubscriptions.model.AlertFilter
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterListResponse
import viewmodel.Resource

/**
 * Coroutine body launched from fetchFilterCountForVehicle in AlertsFilterFragment.
 */
class FetchNextFilterCountCoroutine(
    private val filter: AlertFilter,
    private val resource: Resource<AlertFilterListResponse>?,
    private val viewModel: AlertsAndSubscriptionViewModel,
    private val index: Int,
    private val fragment: AlertsFilterFragment,
) {
    suspend operator fun invoke() {
        // Vehicle selection is applied only when both a filtering id and a response list exist.
        filter.filteringId?.let { filteringId ->
            resource?.data?.filterDataList?.let { list ->
                viewModel.setAllVehicleSelected(filteringId, list)
            }
        }
        // The page number follows the given index, so index 2 sets page 3.
        viewModel.pageNumber = index + 1
        viewModel.selectionMode = DataUpdateType.UPDATE
        // The walk goes on to the next row only after the page and mode are set.
        fragment.fetchFilterCountForVehicle()
    }
}
