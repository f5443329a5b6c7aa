/*
 * Keeps the paginated support ticket list in step with the repository's ticketFlow. Page requests
 * in onLoadPage only trigger the repository, and the results come back through the flow collected
 * from init. On a refresh, that collector clears the adapter and stores the filter options, and
 * for every data result it records the page size. refreshPending links the two sides:
 * refreshTickets sets it, and the first data received afterwards clears it.
 */
package helpdesk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.helpdesk.adapters.SupportTicketAdapter
import app.helpdesk.repository.SupportRepository
import app.helpers.ToastUtils
import app.network.result.Outcome
import com.ixlevio.common.base.BaseListViewModel
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.ixlevio.helpdesk.models.SupportTicket
import com.ixlevio.helpdesk.models.SupportTicketFilterModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SupportTicketListFragmentViewModel : BaseListViewModel<SupportTicket>() {

    @Inject
    lateinit var helpdeskSupportRepository: SupportRepository

    /**
     * Assigned from outside. While it is null, a refresh clears nothing and getAdapter returns
     * null.
     */
    var ticketAdapter: SupportTicketAdapter? = null
    var searchText: String = ""
    var issueTypeFilter: String? = null
    var categoryIdFilter: Int? = null
    val filterList: LiveData<List<SupportTicketFilterModel>>
        get() = _filterList
    private val _filterList = MutableLiveData<List<SupportTicketFilterModel>>()
    /**
     * While true, the next ticket result replaces the list and the filter options. Once data
     * arrives it turns false, so later pages are added to the list and leave the filters alone.
     */
    var refreshPending = true
        private set

    init {
        AppComponent.getInstance().component().inject(this)
        refreshTickets()
        observeSupportTicketListFlow()
    }

    fun refreshTickets() {
        refreshPending = true
        getLoadingLiveData().value = true
        fetchData()
    }


    private fun observeSupportTicketListFlow() {
        viewModelScope.launch {
            helpdeskSupportRepository.ticketFlow
                .collect { outcome ->
                    if (outcome is Outcome.Success) {
                        val items = outcome.value
                        // Filter options are taken only from a refresh result, and only when the
                        // response carries them.
                        if (refreshPending && items?.filterList != null) {
                            _filterList.value = items.filterList!!
                        }
                        items?.data?.let {
                            onTicketsReceived(it)
                            // Cleared only after onTicketsReceived has read it, so the list is
                            // cleared for this page alone.
                            refreshPending = false
                            setPageSize(it.size)
                        }
                    }

                    // A server failure only shows a toast, and the list is left as it was.
                    if (outcome is Outcome.ServerFailure) {
                        ToastUtils.showToast(outcome.message)
                    }
                }
        }
    }

    private fun onTicketsReceived(items: List<SupportTicket>) {
        if (refreshPending) {
            ticketAdapter?.clearItems()
        }
        setData(items)
    }

    override fun getAdapter(): BasePaginatedListAdapter<SupportTicket>? = ticketAdapter

    override fun isMoreAvailable(): Boolean {
        return getPageSize() < getItemsPerPage()
    }

    override fun onLoadPage(pageIndex: Int, count: Int, isRefreshing: Boolean) {
        // Runs on Dispatchers.IO. The call's return value is not used, because tickets arrive
        // through ticketFlow.
        viewModelScope.launch(Dispatchers.IO) {
            helpdeskSupportRepository.createSupportTicket(
                searchText, pageIndex, count, issueTypeFilter
            )
        }
    }

    override fun getItemsPerPage() = 50
}
