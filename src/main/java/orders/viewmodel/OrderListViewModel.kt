/*
 * Loads a paginated order list and the order filter options from the renewal subscription
 * repository on an injected dispatcher, and delivers the results through LiveData. The base list
 * view model drives paging through onLoadPage, which reads searchText and filterKey, so callers
 * set those before refreshing. Order pages go to a single-event LiveData, while filter options are
 * cached in filterModel and posted to filterData. Failures from either call are shown through
 * ErrorLogger and nothing is posted.
 */
package orders.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlevio.common.base.BaseListViewModel
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.ixlevio.common.base.PaginatedResponse
import com.ixlevio.network.http.ErrorResponseParser
import com.ixlevio.renewSubscription.dataModels.FilterResponseModel
import com.ixlevio.renewSubscription.dataModels.OrderDetailModel
import com.ixlevio.renewSubscription.dataModels.OrderResponse
import app.di2.AppComponent
import app.helpers.ErrorLogger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.renewal.OrderListAdapter
import app.renewsubscription.RenewSubscriptionRepository
import app.network.result.Result
import app.ui.tint.getAppString
import viewmodel.SingleLiveEvent

class OrderListViewModel : BaseListViewModel<OrderDetailModel>() {

    @Inject
    lateinit var renewSubscriptionRepository: RenewSubscriptionRepository

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    override fun getItemsPerPage(): Int = 50

    val orderListAdapter = OrderListAdapter()
    var searchText = ""
    var filterKey = ""
    var filterModel: FilterResponseModel? = null
    val orderListLiveData: LiveData<PaginatedResponse<OrderDetailModel>?> = SingleLiveEvent()

    init {
        // This runs after the field initializers above, none of which touch the injected fields,
        // and the lateinit repository and dispatcher are usable only after this call.
        AppComponent.getInstance().getComponent().inject(this)
    }

    private val _filterData = MutableLiveData<FilterResponseModel>()
    val filterData: LiveData<FilterResponseModel> = _filterData

    override fun getAdapter(): BasePaginatedListAdapter<OrderDetailModel>?  = orderListAdapter

    /**
     * Holds the size of the last fetched page and is written from the background coroutine in
     * onLoadPage.
     */
    private var loadedCount = 0

    override fun isMoreAvailable(): Boolean = loadedCount < getItemsPerPage()

    override fun onLoadPage(page: Int, pageSize: Int, isRetry: Boolean) {
        // Next page index is derived from the number of items already shown
        val currentPage:Int = getAdapter()?.itemCount?.div(getItemsPerPage()) ?: 0
        // currentPage comes from integer division of the shown item count, so 120 items at 50 per
        // page requests page 2, and a null adapter requests page 0.
        viewModelScope.launch(defaultDispatcher) {
            // Only a Success with non-null orderListData updates state. A ServerFailure shows its
            // errorMessage, or else the parsed errorBody, and a RandomFailure is shown only when
            // its message is an Int string resource.
            val data: Result<OrderResponse?> = renewSubscriptionRepository.fetchAllOrders(filterKey, searchText, currentPage, getItemsPerPage())
            (data as? Result.Success<OrderResponse?>)?.value?.orderListData?.let {
                // postValue is needed because this coroutine runs on defaultDispatcher and not on
                // the main thread.
                loadedCount = it.size
                (orderListLiveData as? MutableLiveData<PaginatedResponse<OrderDetailModel>?>)?.postValue(PaginatedResponse(isRetry, it))
            }
            (data as? Result.ServerFailure)?.let { error ->
                    (error.errorMessage ?: ErrorResponseParser.parseErrorMessage(
                        error.errorBody
                    ))?.let { message -> ErrorLogger.showError(message) }
            }
            (data as? Result.RandomFailure)?.let { error -> (error.message as? Int)?.let { message -> ErrorLogger.showError(getAppString(message)) } }
        }
    }

    fun fetchFilterData() {
        viewModelScope.launch(defaultDispatcher) {
            val data: Result<FilterResponseModel?> = renewSubscriptionRepository.fetchOrderListFilters()
            (data as? Result.Success<FilterResponseModel?>)?.value?.let { filterModel = it
                _filterData.postValue(it)}
           ( data as? Result.ServerFailure)?.let { error -> (error.errorMessage
               ?: ErrorResponseParser.parseErrorMessage(
                   error.errorBody
               ))?.let { message -> ErrorLogger.showError(message) } }
            (data as? Result.RandomFailure)?.let { error -> (error.message as? Int)?.let { message -> ErrorLogger.showError(getAppString(message)) } }

        }
    }

      fun refreshData(){
        refresh()
    }

}
