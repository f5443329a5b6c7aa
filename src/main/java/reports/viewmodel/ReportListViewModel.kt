/*
 * Loads report lists and report details through the repository's shared flows. The list and detail
 * flows are returned as they are for callers to collect. loadReportDetails also runs its own
 * collector, which copies only usable detail results into the LiveData returned by
 * getReportDetail. resetReports only requests a new list, and its result appears on the list flow.
 */
package reports.viewmodel

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.helpers.ToastUtils
import app.network.result.Outcome
import com.ixlevio.newReports.model.ReportDetailModel
import com.ixlevio.newReports.model.ReportListModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import reports.ReportRepository

class ReportListViewModel : ViewModel() {
    init {
        AppComponent.instance.component.inject(this)
    }

    @Inject
    lateinit var reportRepository: ReportRepository

    /**
     * Set only from ReportDetailCollector, and only when a success carries a non-empty label list.
     */
    private var reportDetailData = MutableLiveData<ReportDetailModel>()
    private val reportDetail: LiveData<ReportDetailModel> = reportDetailData
    private var reportDetailJob: Job? = null

    fun resetReports(){
        reportRepository.fetchReportList()
    }

    fun loadReportDetails(reportId : Int){
        // Collection starts before the fetch so the detail for this id is collected; each call
        // replaces the previous collector in viewModelScope.
        observeReportDetails()
        reportRepository.fetchReportDetails(reportId)
    }

    fun getReportDetail(): LiveData<ReportDetailModel> {
        return reportDetail
    }

    /**
     * Returned unfiltered, so list failures are not turned into toasts here; the caller handles
     * every outcome.
     */
    fun getReportListFlow(): kotlinx.coroutines.flow.SharedFlow<Outcome<ReportListModel>> {
        return reportRepository.listFlow
    }
    fun getReportDetailFlow(): kotlinx.coroutines.flow.SharedFlow<Outcome<ReportDetailModel>> {
        return reportRepository.detailsFlow
    }

    private fun observeReportDetails() {
        reportDetailJob?.cancel()
        reportDetailJob = viewModelScope.launch {
            reportRepository.detailsFlow.collect(ReportDetailCollector())
        }
    }

    private inner class ReportDetailCollector : FlowCollector<Outcome<ReportDetailModel>> {
        override suspend fun emit(value: Outcome<ReportDetailModel>) {
            when (value) {
                is Outcome.Success -> {
                    // Example: success true with a null or empty label list, or success null or
                    // false, posts nothing and leaves the previous detail in place.
                    value.value.takeIf {
                        it.success == true &&
                                !it.data?.reportLabelList.isNullOrEmpty()
                    }?.let {
                        reportDetailData.value = it
                    }
                }
                is Outcome.ServerFailure -> {
                    ToastUtils.showMessage(value.message)
                    value.throwable
                }
                is Outcome.RandomFailure -> {
                    // A null message shows no toast.
                    value.message?.let { ToastUtils.showMessageRes(it) }
                }
            }
        }
    }
}
