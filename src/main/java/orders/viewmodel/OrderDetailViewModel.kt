/*
 * Loads order details, asset lists and subscription pages from the renew-subscription repository
 * on an injected dispatcher and hands the results to the UI. Order details reach the UI through a
 * LiveData, while asset and subscription results go to callbacks supplied by the caller. Each load
 * branches the same way: success delivers a non-null value, a server failure toasts either the
 * explicit or the parsed error message, and any other failure toasts a string resource.
 * Dependencies are injected while the object is being built, so every load can use them at once.
 */
package orders.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.di2.AppComponent
import app.helpers.ToastUtils
import app.network.result.Result
import app.renewal.OrderDetailAdapter
import app.renewsubscription.RenewSubscriptionRepository
import app.ui.tint.getAppString

import com.ixlevio.network.http.ErrorResponseParser
import com.ixlevio.renewSubscription.dataModels.AssetResponseModel
import com.ixlevio.renewSubscription.dataModels.OrderDetailResponseModel
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsData
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsResponseModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class OrderDetailViewModel : ViewModel() {
    @Inject
    lateinit var renewSubscriptionRepository: RenewSubscriptionRepository

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    init {
        // Fills both lateinit fields during construction; a load method running before this would
        // throw, so injection must stay in init.
        AppComponent.getInstance().getComponent().inject(this)
    }

    /**
     * Created on first access, then the same adapter instance is reused for as long as this
     * ViewModel lives.
     */
    val orderDetailAdapter by lazy {
        OrderDetailAdapter()
    }

    /**
     * Only this class writes to it; observers get the read-only orderDetail below.
     */
    private val mutableOrderDetail = MutableLiveData<OrderDetailResponseModel>()
    val orderDetail: LiveData<OrderDetailResponseModel> = mutableOrderDetail

    fun loadOrderDetail(orderId: String?) {
        // A null orderId starts no request and posts nothing.
        orderId?.let { id ->
            viewModelScope.launch(defaultDispatcher) {
                val response = renewSubscriptionRepository.fetchOrderDetails(id)
                when (response) {
                    is Result.Success -> {
                        // postValue is used because the coroutine runs on defaultDispatcher rather
                        // than the main thread; a null body is ignored, so the previous value
                        // stays.
                        response.value?.let { mutableOrderDetail.postValue(it) }
                    }
                    is Result.ServerFailure -> {
                        // Prefers the server's own message and falls back to parsing the error
                        // body; when both are null, no toast appears.
                        val message = response.errorMessage
                            ?: ErrorResponseParser.parseErrorMessage(response.errorBody)
                        message?.let { ToastUtils.showToast(it) }
                    }
                    is Result.RandomFailure -> {
                        // The message is read as a numeric string resource id; text that is not a
                        // number would make toInt throw.
                        response.message?.let { ToastUtils.showToast(getAppString(it.toInt())) }
                    }
                }
            }
        }
    }

    fun loadAssetIds(assetIds: List<String>, assetType: String?,onResult: (AssetResponseModel) -> Unit) {
        // A null or empty asset type skips the request entirely, so onResult is never called.
        if (assetType.isNullOrEmpty().not()) {
            viewModelScope.launch(defaultDispatcher) {
                val response = fetchAssetsByIds(assetIds, assetType)
                when (response) {
                    is Result.Success -> {
                        response.value?.let {
                            // onResult runs on defaultDispatcher, so callers that touch views must
                            // switch threads themselves.
                            onResult.invoke(it)
                        }
                    }

                    is Result.ServerFailure -> {
                        val message = response.errorMessage
                            ?: ErrorResponseParser.parseErrorMessage(response.errorBody)
                        message?.let { ToastUtils.showToast(it) }
                    }

                    is Result.RandomFailure -> {
                        response.message?.let { ToastUtils.showToast(getAppString(it.toInt())) }
                    }
                }
            }
        }
    }

    fun loadAssetIdsForBottomSheet(assetIds: List<String>, assetType: String?,onResult: (List<OrderSubscriptionsData>) -> Unit) {
        if (assetType.isNullOrEmpty().not()) {
            viewModelScope.launch(defaultDispatcher) {
                val response = fetchAssetsByIds(assetIds, assetType)
                when (response) {
                    is Result.Success -> {
                        // An empty or null asset response gives null here, and the callback is
                        // skipped.
                        createSubscriptionList(response.value, assetType)?.let {
                            onResult.invoke(it)
                        }
                    }

                    is Result.ServerFailure -> {
                        val message = response.errorMessage
                            ?: ErrorResponseParser.parseErrorMessage(response.errorBody)
                        message?.let { ToastUtils.showToast(it) }
                    }

                    is Result.RandomFailure -> {
                        response.message?.let { ToastUtils.showToast(getAppString(it.toInt())) }
                    }
                }
            }
        }
    }

    // One subscription row per vehicle or device; null when there are none.
    private fun createSubscriptionList(
        assetResponseModel: AssetResponseModel?,
        assetType: String?
    ): List<OrderSubscriptionsData>? {
        val subscriptions = mutableListOf<OrderSubscriptionsData>()
        // Any type other than "vehicle" is treated as devices. For example, "vehicle" with two
        // vehicle entries gives two rows coded by their numbers, and a null entry still adds a row
        // with a null code.
        if (assetType == "vehicle") {
            assetResponseModel?.assetData?.vehicleAssetData?.forEach { vehicleData ->
                val subscription =
                    OrderSubscriptionsData(code = vehicleData?.number)
                subscriptions.add(subscription)
            }
        } else {
            assetResponseModel?.assetData?.deviceAssetData?.forEach { deviceData ->
                val subscription =
                    OrderSubscriptionsData(code = deviceData?.serialNumber)
                subscriptions.add(subscription)
            }
        }
        // Returns null instead of an empty list, so callers only see lists with at least one row.
        return subscriptions.ifEmpty { null }
    }

    fun loadOrderSubscriptions(
        renewalIds: String,
        count: Int? = null,
        onResult: (OrderSubscriptionsResponseModel) -> Unit
    ) {
        viewModelScope.launch(defaultDispatcher) {
            // A null count is replaced by 10 before the fetch.
            val response = fetchSubscriptionPage(
                renewalIds = renewalIds,
                count = count ?: 10
            )
            when (response) {
                is Result.Success -> {
                    response.value?.let { models ->
                        onResult.invoke(models)
                    }
                }
                is Result.ServerFailure -> {
                    val message = response.errorMessage
                        ?: ErrorResponseParser.parseErrorMessage(response.errorBody)
                    message?.let { ToastUtils.showToast(it) }
                }

                is Result.RandomFailure -> {
                    response.message?.let { ToastUtils.showToast(getAppString(it.toInt())) }
                }
            }
        }
    }

    private suspend fun fetchSubscriptionPage(
        renewalIds: String,
        count: Int
    ): Result<OrderSubscriptionsResponseModel> {
        // Passes renewalIds as the repository's orderId and always requests page 0.
        return renewSubscriptionRepository.fetchOrderSubscriptions(
            orderId = renewalIds,
            page = 0
        )
    }

    private suspend fun fetchAssetsByIds(ids: List<String>,type:String?): Result<AssetResponseModel> {
        // Copies ids into a new ArrayList, so the repository never receives the caller's list.
        val idsParam = arrayListOf<String>()
        idsParam.addAll(ids)
        // A null type is sent as an empty string; both callers reach here only with a non-empty
        // type.
        return renewSubscriptionRepository.getAssetIds(subscriptionIds = idsParam,type= type ?: "")
    }
}
