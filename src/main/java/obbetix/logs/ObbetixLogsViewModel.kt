/*
 * Fetches one vehicle's log pages from ObbetixRepository and publishes each page through LiveData.
 * It also owns the list adapter, so the sheet attaches it and clears it through this ViewModel. A
 * request needs vehicleId set first.
 */
package obbetix.logs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.obbetix.ObbetixRepository
import app.network.result.Result
import com.ixlevio.common.base.BaseListViewModel
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.ixlevio.common.base.PaginatedResponse
import com.ixlevio.vehicle1.obbetix.data.ObbetixLogsModel
import com.ixlevio.vehicle1.obbetix.data.ObbetixLogsResponse
import javax.inject.Inject
import kotlinx.coroutines.launch

class ObbetixLogsViewModel : BaseListViewModel<ObbetixLogsModel>() {

    @Inject
    lateinit var obbetixRepository: ObbetixRepository

    /**
     * Set by the sheet from its arguments; while null, makeServerRequestForPage does nothing.
     */
    var vehicleId: Long? = null

    private var lastPageSize = 0

    override fun getAdapter(): BasePaginatedListAdapter<ObbetixLogsModel> {
        return adapter
    }

    override fun hasNextPage(): Boolean {
        // Reports another page only while the last page held fewer than 50 rows.
        return lastPageSize < getPageSize()
    }

    override fun getPageSize() = 50

    /**
     * Kept in the ViewModel so the list items outlive the sheet's view.
     */
    val adapter by lazy { ObbetixLogsAdapter() }

    private val mutableLogs = MutableLiveData<PaginatedResponse<ObbetixLogsModel>>()
    val logs: LiveData<PaginatedResponse<ObbetixLogsModel>> = mutableLogs

    init {
        // Injects obbetixRepository; it must run before any request touches the lateinit field.
        AppComponent.getInstance().getComponent().inject(this)
    }

    override fun makeServerRequestForPage(page: Int, pageSize: Int, isFirstCall: Boolean) {
        vehicleId?.let { vehicleId ->
            viewModelScope.launch {
                // The page is derived from rows already loaded rather than the page argument: with
                // 100 rows and size 50, 100 / 50 + 1 requests page 3.
                val pageNumber = getAdapter().itemCount / getPageSize() + 1
                when (val response = obbetixRepository.getObbetixLogsList(pageNumber, getPageSize(), vehicleId)) {
                    is Result.Success<ObbetixLogsResponse> -> {
                        response.value?.data?.let {
                            // Only this page's size is kept, which feeds the hasNextPage check.
                            lastPageSize = it.size
                            mutableLogs.value = PaginatedResponse(isFirstCall, it)
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
