/*
 * Wraps the renewal, order, pricing, translation and subscription endpoints of ApiService, turning
 * each call into a Result through RetrofitResponse.safeApiCall or into a Flow of Resource. Two
 * in-memory lists, one for expired and one for other subscriptions, plus a pagination per
 * ExpiryState, are filled page by page by getSubscriptionList and read back by filterByStatus.
 * clearCache empties both lists, so a fresh load should follow it to avoid appending onto old
 * pages. loadSubscriptionList hands this repository to SubscriptionListFlow, so that flow works
 * against the same service and cached lists.
 */
package app.renewsubscription

import app.api.ApiService
import app.billing.Pagination
import app.billing.SubscriptionData
import com.ixlevio.network.http.ErrorResponseParser
import com.ixlevio.network.http.RetrofitResponse
import com.ixlevio.renewSubscription.dataModels.AddOnRequestItem
import com.ixlevio.renewSubscription.dataModels.AddOnsRequestBodyModel
import com.ixlevio.renewSubscription.dataModels.AddOnsResponseModel
import com.ixlevio.renewSubscription.dataModels.AssetResponseModel
import com.ixlevio.renewSubscription.dataModels.BillingStatusModel
import com.ixlevio.renewSubscription.dataModels.FilterResponseModel
import com.ixlevio.renewSubscription.dataModels.ItemsPricingDataModel
import com.ixlevio.renewSubscription.dataModels.OrderDetailResponseModel
import com.ixlevio.renewSubscription.dataModels.OrderResponse
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsResponseModel
import com.ixlevio.renewSubscription.dataModels.RenewalSubscriptionItemDataModel
import com.ixlevio.renewSubscription.dataModels.StaticTranslationApiResponse
import com.ixlevio.renewSubscription.dataModels.SubscriptionListDataModel
import com.ixlevio.renewSubscription.dataModels.SubscriptionOrderSummaryDataModel
import com.ixlevio.renewSubscription.dataModels.SubscriptionOrderSummaryResponse
import com.ixlevio.renewSubscription.dataModels.SubscriptionsDiscountResponseModel
import app.helpers.UserUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.network.result.Result
import app.common.tabs.ExpiryState
import app.ui.tint.getAppString
import viewmodel.Resource

class RenewSubscriptionRepository(
    private val defaultDispatcher: CoroutineDispatcher,
    httpApiService: ApiService
) {

    /**
     * Readable from outside but can only be replaced inside this class; every call below reads it
     * at call time.
     */
    var httpApiService: ApiService = httpApiService
        private set

    /**
     * Each successful page is appended here with no removal of duplicates, so loading the same
     * page twice stores its items twice until clearCache runs.
     */
    internal val currentSubscriptions = arrayListOf<SubscriptionData>()
    internal val expiredSubscriptions = arrayListOf<SubscriptionData>()

    /** The server's pagination (its total count) of each state's list, which the cached answer keeps. */
    internal val paginations = HashMap<ExpiryState, Pagination?>()

    /**
     * Keeps the status and pagination of the given model but swaps its list for the cached one:
     * EXPIRED gets expiredSubscriptions, any other state gets currentSubscriptions. The cached
     * list itself is passed, not a copy, so later appends show through it.
     */
    internal fun filterByStatus(
        subscriptionListDataModel: SubscriptionListDataModel,
        expiryState: ExpiryState
    ): SubscriptionListDataModel {
        return SubscriptionListDataModel(
            subscriptionListDataModel.status,
            when (expiryState) {
                ExpiryState.EXPIRED -> expiredSubscriptions
                else -> currentSubscriptions
            },
            subscriptionListDataModel.pagination
        )
    }

    /**
     * Only the two lists are emptied; paginations keeps the last stored value for each state.
     */
    fun clearCache() {
        currentSubscriptions.clear()
        expiredSubscriptions.clear()
    }

    suspend fun createSubscriptionOrder(subscriptionOrderSummaryDataModel: SubscriptionOrderSummaryDataModel): Result<SubscriptionOrderSummaryResponse> =
        RetrofitResponse.safeApiCall { httpApiService.createSubscriptionOrder(subscriptionOrderSummaryDataModel) }

    suspend fun fetchAccountBillingStatus(orgId: Int?): Flow<Resource<BillingStatusModel>?> = flow {
        // Nothing to fetch without a logged-in user
        if (UserUtil.isLoggedIn().not()) {
            emit(null)
            return@flow
        }
        // Starts with neither data nor error set, so a result that is none of the three handled
        // kinds is emitted with both still null.
        val resource = Resource<BillingStatusModel>()

        val result = RetrofitResponse.safeApiCall { httpApiService.fetchAccountBillingStatus(orgId) }
        if (result is Result.Success) {
            resource.data = result.value
        }
        if (result is Result.RandomFailure) {
            // The failure carries a string resource id for the message
            resource.error = Throwable(result.message?.let { getAppString(it.toInt()) })
        }

        // Prefers the ready message and falls back to parsing the raw error body.
        if (result is Result.ServerFailure) {
            resource.error = Throwable(
                result.errorMessage ?: ErrorResponseParser.parseErrorMessage(result.errorBody)
            )
        }
        emit(resource)
    }

    suspend fun fetchAllOrders(
        status: String,
        orderBy: String,
        page: Int,
        pageSize: Int
    ): Result<OrderResponse> =
        RetrofitResponse.safeApiCall {
            httpApiService.getAllOrders(
                status = status, orderBy = orderBy, page = page, pageSize = pageSize
            )
        }

    suspend fun fetchOrderDetails(orderId: String): Result<OrderDetailResponseModel> =
        RetrofitResponse.safeApiCall { httpApiService.getOrderDetails(orderId) }

    suspend fun fetchOrderListFilters(): Result<FilterResponseModel> =
        RetrofitResponse.safeApiCall { httpApiService.getOrderStatus() }

    suspend fun fetchOrderSubscriptions(
        orderId: String, page: Int
    ): Result<OrderSubscriptionsResponseModel> =
        RetrofitResponse.safeApiCall { httpApiService.getSubscriptionOrders(orderId, page) }

    suspend fun fetchStaticTranslationData(): Result<StaticTranslationApiResponse> =
        RetrofitResponse.safeApiCall { httpApiService.getStaticTranslations() }

    suspend fun fetchSubscriptionDiscounts(subscriptionOrderSummaryDataModel: SubscriptionOrderSummaryDataModel): Result<SubscriptionsDiscountResponseModel> =
        RetrofitResponse.safeApiCall { httpApiService.getDiscountCodes(subscriptionOrderSummaryDataModel) }

    suspend fun fetchSubscriptionList(
        page: Int, pageSize: Int
    ): Result<OrderSubscriptionsResponseModel> =
        RetrofitResponse.safeApiCall { httpApiService.getSubscriptions(page, pageSize) }

    /**
     * Sends a single request item, with the given id list as its subscriptionIds.
     */
    suspend fun getAddOns(addonId: ArrayList<Int>, itemId: Int): Result<AddOnsResponseModel> =
        RetrofitResponse.safeApiCall {
            httpApiService.estimateAddons(
                AddOnsRequestBodyModel(
                    arrayListOf(
                        AddOnRequestItem(
                            itemId = itemId, subscriptionIds = addonId
                        )
                    )
                )
            )
        }

    suspend fun getAssetIds(
        subscriptionIds: ArrayList<String>, type: String
    ): Result<AssetResponseModel> =
        RetrofitResponse.safeApiCall { httpApiService.getOmsAssets(subscriptionIds, type = type) }

    /**
     * Asks only for page 0 with 50 entries, so items beyond the first 50 are not returned here.
     */
    suspend fun getRenewSubscriptionItemDetails(): Result<RenewalSubscriptionItemDataModel> =
        RetrofitResponse.safeApiCall {
            httpApiService.getOmsItems(
                pageSize = 50,
                page = 0,
                type = "renew_subscription",
                subTenantId = "renew_subscriptions"
            )
        }

    suspend fun getSubscriptionItemPricing(): Result<ItemsPricingDataModel> =
        RetrofitResponse.safeApiCall { httpApiService.getItemPricing(subTenantId = "renew_subscriptions") }

    /**
     * The returned flow does no work until it is collected; all loading logic lives in
     * SubscriptionListFlow.
     */
    suspend fun loadSubscriptionList(
        expiryState: ExpiryState,
        page: Int,
        pageSize: Int,
        query: String,
        forceFetchFromApi: Boolean,
        orgId: Int? = null
    ): Flow<Resource<SubscriptionListDataModel>> = flow(
        SubscriptionListFlow(
            expiryState = expiryState,
            renewSubscriptionRepository = this@RenewSubscriptionRepository,
            page = page,
            pageSize = pageSize,
            query = query,
            orgId = orgId,
            forceFetchFromApi = forceFetchFromApi
        )
    )

    suspend fun updateOrderSummaryEstimates(subscriptionOrderSummaryDataModel: SubscriptionOrderSummaryDataModel): Result<SubscriptionOrderSummaryResponse> =
        RetrofitResponse.safeApiCall { httpApiService.estimateSubscriptionOrder(subscriptionOrderSummaryDataModel) }

    /**
     * Loads one page, caches it and, when restartAllCount is set, keeps fetching later pages by
     * calling itself. Example with pageSize 20: page 0 returns 20 items, so page 1 is fetched;
     * page 1 returns 5, so the chain stops with 25 items cached. The emitted model is built from
     * page 0's response only, so the full set is read from the cache.
     */
    suspend fun getSubscriptionList(
            expiryState: ExpiryState, pageSize: Int, page: Int,
            filterBy: String?, restartAllCount: Boolean,
            count: Int?
    ): Flow<Resource<SubscriptionListDataModel>> = flow {
        var data: SubscriptionListDataModel? = null
        val response = RetrofitResponse.makeApiCall {
            // A null or non-numeric filterBy becomes invoice id 0.
            val invoiceId = filterBy?.toIntOrNull() ?: 0

            // Expired subscriptions use the general list endpoint with the uppercased state value;
            // every other state uses the expiring list endpoint.
            if (expiryState == ExpiryState.EXPIRED) {
                httpApiService.getSubscriptionList(
                        pageSize,
                        page,
                        invoiceId,
                        ExpiryState.EXPIRED.value.uppercase(),
                        true,
                        count,
                        true
                )
            } else {
                httpApiService.getExpiringSubscriptionList(pageSize, page, invoiceId, count)
            }
        }
        var errorMessage: String? = null
        // Only Success and ServerFailure are handled; any other result leaves both data and
        // errorMessage null, so the emitted resource carries neither.
        when (response) {
            is Result.Success -> {
                // A success without data stores nothing and leaves data null.
                if (response.value?.data != null) {
                    if (expiryState == ExpiryState.EXPIRED) {
                        expiredSubscriptions.addAll(response.value.data)
                    } else {
                        currentSubscriptions.addAll(response.value.data)
                    }
                    // Overwritten on every page, so after a chain it holds the last page's
                    // pagination.
                    paginations[expiryState] = response.value.pagination
                    // A full page means more may follow: load the next page before emitting
                    if (response.value.data.size >= pageSize && restartAllCount) {
                        getSubscriptionList(expiryState, pageSize, page + 1, filterBy, true, count)
                                .collect {
                                    // A missing message becomes an empty string so that a failure
                                    // on a later page still marks the whole load as failed.
                                    it.error?.let { e -> errorMessage = e.message ?: "" }
                                    data = filterSubscriptionList(response.value, expiryState)
                                }
                    } else {
                        data = filterSubscriptionList(response.value, expiryState)
                    }
                }
            }
            is Result.ServerFailure -> {
                errorMessage = response.errorMessage
                        ?: ErrorResponseParser.parseErrorMessage(response.errorBody)
            }
            else -> {
            }
        }
        val resource = Resource<SubscriptionListDataModel>()
        // Any error from this page or a later one replaces the data entirely, even though the
        // cached lists already hold the pages that succeeded.
        if (errorMessage == null) {
            resource.data = data
        } else resource.error = Throwable(errorMessage)
        emit(resource)
    }

    /**
     * Returns the given model as it is, so the emitted list is the server's page.
     */
    private fun filterSubscriptionList(data: SubscriptionListDataModel, expiryState: ExpiryState):
            SubscriptionListDataModel? {

        return data
    }
}
