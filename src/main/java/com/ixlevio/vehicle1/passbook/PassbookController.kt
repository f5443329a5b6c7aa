package com.ixlevio.vehicle1.passbook

import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceHistory
import com.ixlevio.vehicle1.history.timelineresponsemodel.TimeLineResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.ui.tint.hide
import extensions.setActivatedState
import app.ui.tint.show
import viewmodel.Resource

/**
 * Controller which updates the passbook views with the fetched responses.
 */
internal class PassbookController {

    /**
     * Each call starts a new main-thread coroutine that is never cancelled here, so calling this
     * twice leaves two collectors running.
     */
    fun fetchDataFromServer() {
        CoroutineScope(Dispatchers.Main).launch {
            // Hands every response to its handler and refreshes the passbook whenever any of them changes
            combine(timelineFlow, alertsFlow, geofenceFlow) { timelineResponse: Resource<TimeLineResponse>,
                                                             historyResponse: Resource<GeofenceHistory>,
                                                             geofenceResponse: Resource<GeofenceHistory> ->
                callOnTimelineReceived(timelineResponse)
                callOnAlertsReceived(historyResponse)
                callOnDtcAlertsReceived(geofenceResponse)
            }.collect {
                // combine emits only after all three flows have produced a value, then again on
                // every later emission from any of them.
                callOnPassbookDataReceived()
            }
        }
    }

    fun showNoDataView(forceHide: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            // forceHide always wins and shows the list even when there is no data.
            if (!forceHide && isDataEmpty) {
                noDataView.show()
                recyclerView.hide()
                noDataDescription.setActivatedState(currentType == PassbookType.HISTORY)
            } else {
                noDataView.hide()
                recyclerView.show()
            }
        }
    }

}
