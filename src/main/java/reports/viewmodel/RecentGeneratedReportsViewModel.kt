package reports.viewmodel

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.generatedreports.adapter.GeneratedReportsAdapter
import app.helpers.ToastUtils
import com.skydoves.powermenu.OnMenuItemClickListener
import app.network.result.Outcome
import app.ui.menu.CustomMenuItem
import com.ixlevio.common.base.BaseListViewModel
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.ixlevio.common.base.PaginatedResponseModel
import com.ixlevio.newReports.model.RecentGeneratedReportModel
import com.ixlevio.newReports.model.RecentReportsResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import report.listener.RecentReportListener
import reports.ReportRepository
import viewmodel.SingleLiveEvent

/**
 * Lists recent generated reports a page at a time and turns adapter menu and row actions into
 * LiveData events for the screen to act on.
 */
class RecentGeneratedReportsViewModel : BaseListViewModel<RecentGeneratedReportModel>() {
    init {
        // Injection runs in init, so reportsRepository is set before any fetch; touching it
        // earlier throws UninitializedPropertyAccessException.
        AppComponent.instance.component.inject(this)
    }

    @Inject
    lateinit var reportsRepository: ReportRepository

    private val openedReportData = MutableLiveData<RecentGeneratedReportModel>()
    val openedReportLiveData: LiveData<RecentGeneratedReportModel> = openedReportData

    private val sharedReportData = MutableLiveData<RecentGeneratedReportModel>()
    val sharedReportLiveData: LiveData<RecentGeneratedReportModel> = sharedReportData

    private val emailedReportData = MutableLiveData<RecentGeneratedReportModel>()
    val emailedReportLiveData: LiveData<RecentGeneratedReportModel> = emailedReportData

    private val downloadRequest = MutableLiveData<Pair<String, RecentGeneratedReportModel>>()
    val downloadRequestLiveData: LiveData<Pair<String, RecentGeneratedReportModel>> =
        downloadRequest

    val paginatedReports: LiveData<PaginatedResponseModel<RecentGeneratedReportModel>> =
        SingleLiveEvent<PaginatedResponseModel<RecentGeneratedReportModel>>()

    val notifyParentLiveData: LiveData<Boolean> = SingleLiveEvent<Boolean>()

    /**
     * The menu item id is matched ignoring case; any id other than the three report formats sends
     * no download request.
     */
    private val onReportAction = OnMenuItemClickListener<CustomMenuItem> { _, menuItem ->
        reportsAdapter.dismissPowerMenu()
        reportsAdapter.selectedReport?.let {
            when {
                "REPORT_PDF".equals(menuItem.itemId, true) -> {
                    downloadRequest.value = "pdf" to it
                }
                "REPORT_CSV".equals(menuItem.itemId, true) -> {
                    downloadRequest.value = "csv" to it
                }
                "REPORT_XLSX".equals(menuItem.itemId, true) -> {
                    downloadRequest.value = "xlsx" to it
                }
            }
        }
    }
    /**
     * Each callback only forwards the model to its own LiveData: open feeds openedReportLiveData,
     * share feeds sharedReportLiveData, email feeds emailedReportLiveData.
     */
    private inner class ReportActionListener: RecentReportListener {

        override fun onReportOpened(recentGeneratedReportModel: RecentGeneratedReportModel) {
            openedReportData.value = recentGeneratedReportModel
        }

        override fun onReportShared(recentGeneratedReportModel: RecentGeneratedReportModel) {
            sharedReportData.value = recentGeneratedReportModel
        }

        override fun onReportEmailed(recentGeneratedReportModel: RecentGeneratedReportModel) {
            emailedReportData.value = recentGeneratedReportModel
        }

    }

    /**
     * Lazy, so the adapter and its listeners are built on first use by getAdapter or the menu
     * callback.
     */
    internal val reportsAdapter: GeneratedReportsAdapter by lazy {
        GeneratedReportsAdapter(onReportAction, ReportActionListener())
    }

    override fun getAdapter(): BasePaginatedListAdapter<RecentGeneratedReportModel> = reportsAdapter

    private var recentReportsJob: Job? = null

    private fun observeRecentReportsFlow(isFirstCall: Boolean) {
        // Every fetch launches a new collector on the same repository flow, and the earlier
        // collector is cancelled first.
        recentReportsJob?.cancel()
        recentReportsJob = viewModelScope.launch {
            reportsRepository.recentFlow.collect(ReportsFetchCollector(isFirstCall))
        }
    }
    override fun isMoreAvailable(): Boolean {
        // With a limit of 50, a last page of 30 gives true and one of 50 gives false; the scroll
        // listener takes true as its isLoading, so paging stops after a short page.
        return getPageSize() < getItemsPerPage()
    }
    override fun onLoadPage(page: Int, limit: Int, isFirstCall: Boolean) {
        // The collector is started before the request so the result of this fetch is collected.
        observeRecentReportsFlow(isFirstCall)
        reportsRepository.fetchRecentReports(page, limit)
    }

    override fun getItemsPerPage(): Int {
        return 50
    }

    private inner class ReportsFetchCollector(
        private val isFirstCall: Boolean
    ) : FlowCollector<Outcome<RecentReportsResponse>> {
        /**
         * A success with null data emits nothing; failures only show a toast.
         */
        override suspend fun emit(value: Outcome<RecentReportsResponse>) {
            when (value) {
                is Outcome.Success -> {
                    value.value.data?.let {
                        // The public property is exposed read-only; it is backed by a SingleLiveEvent
                        (paginatedReports as MutableLiveData<PaginatedResponseModel<RecentGeneratedReportModel>>).value =
                            PaginatedResponseModel(isFirstCall, it)
                        setPageSize(it.size)
                    }
                }
                is Outcome.ServerFailure -> {
                    ToastUtils.showMessage(value.message)
                    value.throwable
                }
                is Outcome.RandomFailure -> {
                    value.message?.let { ToastUtils.showMessageRes(it) }
                }
            }
        }
    }
}
