package com.ixlevio.reportIssue.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.reportIssue.models.ExistingIssuesModel
import viewmodel.DataWrapper
import com.app.core.analytics.AnalyticsKeys
import com.app.core.analytics.EventProperties
import app.helpers.ToastUtils
import com.app.core.di.graph.EventBus
import com.app.issues.adapters.ExistingIssueAdapter
import com.app.issues.analytics.ExistingIssueAnalytics
import com.app.issues.filters.AllIssuesFilter
import com.app.issues.filters.ClosedIssuesFilter
import com.app.issues.filters.PendingIssuesFilter
import com.app.issues.filters.UnresolvedIssuesFilter
import com.app.issues.repository.IssuesRepository
import java.util.ArrayList

class ExistingIssueActivityViewModel(val vehicle: Vehicle?) : ViewModel() {

  val showLoaderLiveData: MutableLiveData<Boolean> = MutableLiveData()
  var vehicleName = vehicle?.vehicleNumber
  lateinit var issuesRepository: IssuesRepository
  /**
   * Throws NumberFormatException if uniqueId is not numeric; null vehicle or uniqueId gives a null
   * vehicleId.
   */
  var vehicleId = vehicle?.uniqueId?.toLong()
  var existingIssuesList: List<ExistingIssuesModel> = emptyList()
  val existingIssueAdapter = ExistingIssueAdapter(ArrayList())

  /**
   * Must run before fetchExistingIssues, which reads the lateinit issuesRepository.
   */
  init {
    // Injects issuesRepository
    EventBus.getInstance().getComponent().injectExistingIssueActivityViewModel(this)
  }

  fun fetchExistingIssues(): LiveData<DataWrapper<List<ExistingIssuesModel>>> {
    // The loader is cleared only in onReceiveExistingIssues, so callers must route the result
    // there.
    showLoaderLiveData.postValue(true)
    return issuesRepository.fetchExistingIssues(vehicleId)
  }

  /**
   * Positions 1 to 3 pick pending, closed and unresolved; any other position, including 0, shows
   * all issues.
   */
  fun onFilterClicked(position: Int) {
    val source = when (position) {
      1 -> {
        existingIssueAdapter.setFilter(PendingIssuesFilter())
        AnalyticsKeys.pendingFilterValue()
      }
      2 -> {
        existingIssueAdapter.setFilter(ClosedIssuesFilter())
        AnalyticsKeys.closedFilterValue()
      }
      3 -> {
        existingIssueAdapter.setFilter(UnresolvedIssuesFilter())
        AnalyticsKeys.unresolvedFilterValue()
      }
      else -> {
        existingIssueAdapter.setFilter(AllIssuesFilter())
        AnalyticsKeys.allFilterValue()
      }
    }
    ExistingIssueAnalytics.logEvent(AnalyticsKeys.filterClickedEvent(),
      EventProperties().putString(AnalyticsKeys.filterKey(), source))
  }

  fun onReceiveExistingIssues(dataWrapper: DataWrapper<List<ExistingIssuesModel>>) {
    showLoaderLiveData.postValue(false)
    // On error the previous list and adapter contents are kept unchanged.
    dataWrapper.getError()?.let {
      ToastUtils.showGenericErrorToast()
      return
    }
    // A response with neither data nor error shows an empty list.
    existingIssuesList = dataWrapper.getData() ?: emptyList()
    existingIssueAdapter.updateIssues(existingIssuesList)
  }
}
