/*
 * Loads pages of order subscriptions from the repository, fills each entry's asset number from a
 * second lookup, and publishes the page as a one-shot event. The base list view model drives
 * paging through onLoadPage, isMoreAvailable and getItemsPerPage, while the adapter's item count
 * picks the page to fetch. A successful page goes to launchAssetNumberFetch, which splits asset
 * ids by type, queries vehicles and then devices, patches the details in place and calls
 * postSubscriptions. loadedCount, set from each fetched page, is the only state shared between
 * loading and the more-available check.
 */
package orders.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.helpers.ToastUtils
import app.network.result.Result
import app.renewal.SubscriptionListAdapter
import app.renewsubscription.RenewSubscriptionRepository
import app.ui.tint.getAppString
import com.ixlevio.common.base.BaseListViewModel
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.ixlevio.common.base.PaginatedResponse
import com.ixlevio.network.http.ErrorResponseParser
import com.ixlevio.renewSubscription.dataModels.AssetData
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import viewmodel.SingleLiveEvent

class SubscriptionListViewModel : BaseListViewModel<OrderSubscriptionsData>() {
    @Inject
    lateinit var renewSubscriptionRepository: RenewSubscriptionRepository

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    val pagingAdapter = SubscriptionListAdapter()

    /**
     * Exposed as read-only LiveData; postSubscriptions reaches the SingleLiveEvent by casting back
     * to MutableLiveData.
     */
    val subscriptionsResult: LiveData<PaginatedResponse<OrderSubscriptionsData>> =
        SingleLiveEvent<PaginatedResponse<OrderSubscriptionsData>>()

    init {
        // Fills both lateinit fields at construction, so they are set before any page load reads
        // them.
        AppComponent.getInstance().getComponent().inject(this)
    }

    private suspend fun fetchVehicleDeviceNumbers(
        vendorAssetIds: ArrayList<String>,
        assetType: String,
    ): AssetData? {
        // Both failure branches show a toast and fall through to return null, so the caller skips
        // number updates for that asset type.
        when (val result = renewSubscriptionRepository.getAssetIds(vendorAssetIds, assetType)) {
            is Result.RandomFailure -> {
                result.message?.let {
                    // The message is read as digits of a string resource id and resolved through
                    // getAppString.
                    ToastUtils.showToast(getAppString(it.toInt()))
                }
            }

            is Result.ServerFailure -> {
                (result.errorMessage ?: ErrorResponseParser.parseErrorMessage(result.errorBody))?.let {
                    ToastUtils.showToast(it)
                }
            }

            is Result.Success -> {
                return result.value?.assetData
            }
        }
        return null
    }

    // Index 0 holds the device asset ids, index 1 the vehicle asset ids.
    private fun splitAssetIdsByType(data: List<OrderSubscriptionsData>): ArrayList<ArrayList<String>> {
        // Only entries whose type is exactly "vehicle" or "device" and whose id is non-null are
        // kept; for [vehicle "7", device "3", other] the result is [["3"], ["7"]].
        val deviceAssetIds = arrayListOf<String>()
        val vehicleAssetIds = arrayListOf<String>()
        data.forEach {
            when {
                it.orderSubscriptionDetail?.assetType == "vehicle" -> {
                    it.orderSubscriptionDetail?.assetId?.let { assetId ->
                        vehicleAssetIds.add(assetId)
                    }
                }

                it.orderSubscriptionDetail?.assetType == "device" -> {
                    it.orderSubscriptionDetail?.assetId?.let { assetId ->
                        deviceAssetIds.add(assetId)
                    }
                }
            }
        }
        return arrayListOf(deviceAssetIds, vehicleAssetIds)
    }

    private fun launchAssetNumberFetch(
        data: List<OrderSubscriptionsData>,
        firstCall: Boolean,
    ) {
        viewModelScope.launch {
            val assetIds = splitAssetIdsByType(data)
            val deviceAssetIds = assetIds[0]
            val vehicleAssetIds = assetIds[1]

            // A page with no lookup-eligible assets is posted unchanged without any network call.
            if (deviceAssetIds.isEmpty() && vehicleAssetIds.isEmpty()) {
                postSubscriptions(firstCall = firstCall, data)
                return@launch
            }
            // The lookups run one after another; if one returns null the other's numbers are still
            // applied and the page is posted either way.
            var vehicleAssetData: AssetData? = null
            if (vehicleAssetIds.isNotEmpty()) {
                vehicleAssetData =
                    fetchVehicleDeviceNumbers(vehicleAssetIds, "vehicle")
            }
            var deviceAssetData: AssetData? = null
            if (deviceAssetIds.isNotEmpty()) {
                deviceAssetData =
                    fetchVehicleDeviceNumbers(deviceAssetIds, "device")
            }
            updateVehicleNumbers(data, vehicleAssetData)
            updateDeviceNumbers(data, deviceAssetData)
            postSubscriptions(firstCall = firstCall, data)
        }
    }

    private fun updateDeviceNumbers(
        data: List<OrderSubscriptionsData>,
        deviceAssetData: AssetData?,
    ) {
        // Lookup ids are matched to details by string form; only the first matching order receives
        // the serial number.
        deviceAssetData?.deviceAssetData?.forEach { assetData ->
            val matchedOrder =
                data.filter { it.orderSubscriptionDetail?.assetId == assetData?.assetId?.toString() }
            val matchedOrderSubscriptionDetail =
                matchedOrder.firstOrNull()?.orderSubscriptionDetail
            matchedOrderSubscriptionDetail?.number = assetData?.serialNumber
        }
    }

    private fun updateVehicleNumbers(
        data: List<OrderSubscriptionsData>,
        vehicleAssetData: AssetData?,
    ) {
        vehicleAssetData?.vehicleAssetData?.forEach { assetData ->
            val matchedOrder =
                data.filter { it.orderSubscriptionDetail?.assetId == assetData?.assetId?.toString() }
            val matchedOrderSubscriptionDetail =
                matchedOrder.firstOrNull()?.orderSubscriptionDetail
            // Vehicles take the number field, whereas devices take serialNumber.
            matchedOrderSubscriptionDetail?.number = assetData?.number
        }
    }

    private fun postSubscriptions(
        firstCall: Boolean,
        data: List<OrderSubscriptionsData>,
    ) {
        (subscriptionsResult as? MutableLiveData<PaginatedResponse<OrderSubscriptionsData>>)?.value =
            PaginatedResponse<OrderSubscriptionsData>(
                firstCall,
                data
            )
    }

    override fun getAdapter(): BasePaginatedListAdapter<OrderSubscriptionsData>? = pagingAdapter

    /**
     * Holds the size of the most recently fetched page; starts at 0 and stays unchanged when a
     * page fails or has a null list.
     */
    private var loadedCount = 0

    override fun isMoreAvailable(): Boolean {
        // True while the last page held fewer than 50 items: 0 or 30 gives true, 50 gives false.
        val canLoadMore = loadedCount < getItemsPerPage()
        return canLoadMore
    }

    override fun getItemsPerPage(): Int = 50

    override fun onLoadPage(
        pageIndex: Int,
        pageSize: Int,
        firstCall: Boolean,
    ) {
        // The page comes from items already shown, not from pageIndex or pageSize: 100 items give
        // page 2, and 120 also give page 2 by integer division.
        val displayedListPageIndex = (getAdapter()?.itemCount ?: 0) / getItemsPerPage()

        // The fetch runs on the injected dispatcher; launchAssetNumberFetch then starts a separate
        // coroutine on viewModelScope's default dispatcher.
        viewModelScope.launch(defaultDispatcher) {
            when (val result =
                renewSubscriptionRepository.fetchSubscriptionList(
                    pageSize = getItemsPerPage(),
                    page = displayedListPageIndex
                )) {
                is Result.RandomFailure -> {
                    result.message?.let {
                        ToastUtils.showToast(getAppString(it.toInt()))
                    }
                }

                is Result.ServerFailure -> {
                    (result.errorMessage ?: ErrorResponseParser.parseErrorMessage(result.errorBody))?.let {
                        ToastUtils.showToast(it)
                    }
                }

                is Result.Success -> {
                    val data = result.value?.orderSubscriptionsList
                    if (data != null) {
                        // Recorded before the asset lookup so isMoreAvailable reflects this page
                        // even while numbers are still loading.
                        loadedCount = data.size
                        launchAssetNumberFetch(
                            data = data,
                            firstCall = firstCall
                        )
                    }
                }
            }
        }
    }
}
