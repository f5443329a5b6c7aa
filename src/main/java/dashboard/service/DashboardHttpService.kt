/*
 * Wraps the dashboard's HTTP endpoints on ApiService and hands each result back in one of several
 * ways: a SharedFlow or LiveData created for that call, an EventBus DashboardEventMessage, a
 * caller callback, or the shared data LiveData for the vehicle list. Most requests are enqueued
 * asynchronously. The flow-returning fetchers pass each outcome to a block launched in
 * coroutineScope on the main thread, together with the call's Resource and flow. The two suspend
 * functions instead wait for RetrofitResponse.makeApiCall and branch on its Result. State shared
 * across calls is limited to coroutineScope, the injected sharedPref, the single pending
 * vehicle-list call and the LiveData that belongs to it.
 */
package dashboard.service

import accesscontrol.PartnerPreferencesManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.dashboard.events.DashboardEventMessage
import app.landing.banner.BannerListResponse
import app.network.result.Result
import app.performance.TruckMileage
import app.userrestriction.UserRestrictionManager
import campaign.DeactivateCampaignRequest
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusBody
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.taltazo.model.SuccessMessageResponse
import com.ixlevio.landing.dashboard.model.DashboardIxlevioBenefitsCardResponse
import com.ixlevio.landing.dashboard.model.DashboardMarketPlaceCardResponse
import com.ixlevio.landing.dashboard.model.InAppNotifResponse
import com.ixlevio.landing.dashboard.model.ShowInstallationCardResponseModel
import com.ixlevio.landing.dashboard.model.performance.DashboardDynamicCardsModel
import com.ixlevio.landing.dashboard.model.wallet.Wallet
import com.ixlevio.network.http.ErrorResponseParser
import com.ixlevio.network.http.RetrofitResponse
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.userRestriction.UserRestrictionResponseModel
import com.ixlevio.wallet.model.WalletModel
import com.ixlevio.wallet.model.WalletPassbookData
import com.ixlevio.wallet.vehicleSelection.model.TaltazoVehicles
import viewmodel.Resource
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.greenrobot.eventbus.EventBus
import callbacks.Callback
import retrofit2.Call
import retrofit2.Response
import storage.prefs.PreferenceStore
import java.net.HttpURLConnection
import javax.inject.Inject

/**
 * ApiService arrives through the constructor, but sharedPref is field-injected, so an instance
 * built by hand has no sharedPref until an injector fills it.
 */
class DashboardHttpService(
    httpApiService: ApiService,
    private val defaultDispatcher: CoroutineDispatcher
) {
    /**
     * Lazy defers creating the PreferenceStore until the first get(), which happens only in
     * getUserRestrictions. Calling that method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedPref: Lazy<PreferenceStore>

    val apiService: ApiService = httpApiService
    /**
     * plus replaces the scope's Job with a SupervisorJob, so one launched block that fails does
     * not cancel the scope or the other blocks. Every launch from this scope runs on the Android
     * main thread.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main) + SupervisorJob()
    /**
     * Holds the most recent vehicle-list request so that the next fetchVehiclesDashboardCards can
     * cancel it. Only that method reads or writes this field.
     */
    private var pendingCall: Call<List<TruckMileage>>? = null
    /**
     * Unlike the other fetchers, which create a new holder per call, every vehicle-list request
     * shares this one LiveData. It is internal, so it is writable only inside this module and
     * reaches other modules through the read-only data view.
     */
    internal val mutableData = MutableLiveData<Resource<List<TruckMileage>>>()
    val data: LiveData<Resource<List<TruckMileage>>> = mutableData

    /**
     * Sends the update with deletedStatus = false and ignores both outcomes, so the caller gets no
     * signal about whether the change was applied.
     */
    fun deactivateCampaign(id: Int) {
        apiService
            .updateCampaign(id, DeactivateCampaignRequest(deletedStatus = false)).enqueue(object :
                RetryingCallback<SuccessMessageResponse?>() {
                    override fun handleFailure(
                        call: Call<SuccessMessageResponse?>,
                        t: Throwable
                    ) {
                        // do nothing
                    }

                    override fun handleSuccess(
                        call: Call<SuccessMessageResponse?>,
                        response: Response<SuccessMessageResponse?>?
                    ) {
                        // do nothing
                    }
                })
    }

    fun fetchFeatureGates(
        callback: Callback?
    ) {
        // FeatureGatingCallback handles the result and receives the caller's callback, which may
        // be null.
        apiService.getFeatureGates().enqueue(
            FeatureGatingCallback(
                callback
            )
        )
    }

    /**
     * Suspends until RetrofitResponse.makeApiCall finishes, then calls callback?.onComplete() in
     * each of the three Result branches. Completion is therefore signalled whether or not the
     * preferences were saved.
     */
    suspend fun fetchPartnerPreferences(callback: Callback?) {
        val result = RetrofitResponse.makeApiCall { apiService.getPartnerPreferences() }
        when (result) {
            is Result.Success -> {
                val partnerPreferenceResponse = result.value
                // If partnerPreferenceManager is null, the save is skipped silently and the
                // callback still completes.
                PartnerPreferencesManager.partnerPreferenceManager
                    ?.savePreferences(partnerPreferenceResponse)

                callback?.onComplete()
            }

            is Result.RandomFailure -> {
                val errorMessage = result.message
                callback?.onComplete()
            }

            is Result.ServerFailure -> {
                val errorMessage = result.errorMessage
                val errorBody = result.errorBody
                if (errorMessage == null) {
                    ErrorResponseParser.parseErrorMessage(errorBody)
                }

                callback?.onComplete()
            }
        }
    }

    /**
     * Returns nothing, and ConvenienceFeeCallback takes no arguments, so the id only shapes the
     * request.
     */
    fun fetchConvenienceFee(id: Long) {
        apiService.getConvenienceFee(id)
            .enqueue(ConvenienceFeeCallback())
    }

    /**
     * Each call creates a new Resource and a new MutableSharedFlow, so concurrent callers never
     * share results. The flow is built with no replay, so anything emitted on it reaches only
     * collectors subscribed at that moment. Callers should start collecting before the response
     * can arrive.
     */
    fun fetchDynamicCards(): SharedFlow<Resource<DashboardDynamicCardsModel>> {
        val resource = Resource<DashboardDynamicCardsModel>()
        val responseLiveData = MutableSharedFlow<Resource<DashboardDynamicCardsModel>>()
        apiService.getDynamicDashboardCards()
            .enqueue(object : RetryingCallback<DashboardDynamicCardsModel>() {
                override fun handleFailure(call: Call<DashboardDynamicCardsModel>, t: Throwable) {
                    // Callback methods cannot suspend, so the outcome is passed to a block
                    // launched in coroutineScope. That block receives the same resource and flow
                    // that this method returned.
                    coroutineScope.launch(
                        block = DynamicCardsFailureCoroutine(resource, t, responseLiveData)
                    )
                }

                override fun handleSuccess(
                    call: Call<DashboardDynamicCardsModel>,
                    response: Response<DashboardDynamicCardsModel>
                ) {
                    coroutineScope.launch(
                        block = DynamicCardsSuccessCoroutine(resource, response, responseLiveData)
                    )
                }
            })
        return responseLiveData
    }

    /**
     * Follows the same pattern as fetchDynamicCards: a new Resource and a no-replay flow per call,
     * filled from blocks launched in coroutineScope.
     */
    fun fetchDashboardBanners(): SharedFlow<Resource<BannerListResponse>> {
        val resource = Resource<BannerListResponse>()
        val responseLiveData = MutableSharedFlow<Resource<BannerListResponse>>()
        apiService.getDashboardBanners()
            .enqueue(object : RetryingCallback<BannerListResponse>() {
                override fun handleFailure(call: Call<BannerListResponse>, t: Throwable) {
                    coroutineScope.launch(
                        block = BannersFailureCoroutine(resource, t, responseLiveData)
                    )
                }

                override fun handleSuccess(
                    call: Call<BannerListResponse?>,
                    response: Response<BannerListResponse?>
                ) {
                    coroutineScope.launch(
                        block = BannersSuccessCoroutine(resource, response, responseLiveData)
                    )
                }

            })
        return responseLiveData
    }

    fun fetchMarketplaceCards(): SharedFlow<Resource<List<DashboardMarketPlaceCardResponse>>> {
        val resource = Resource<List<DashboardMarketPlaceCardResponse>>()
        val responseLiveData = MutableSharedFlow<Resource<List<DashboardMarketPlaceCardResponse>>>()
        apiService.getMarketPlaceCards()
            .enqueue(object : RetryingCallback<List<DashboardMarketPlaceCardResponse>>() {
                // These overrides take nullable parameters, so the launched blocks may receive a
                // null throwable or a null response.
                override fun handleFailure(
                    call: Call<List<DashboardMarketPlaceCardResponse>>?,
                    t: Throwable?
                ) {
                    coroutineScope.launch(
                        block = MarketPlaceCardsFailureCoroutine(resource, t, responseLiveData)
                    )
                }

                override fun handleSuccess(
                    call: Call<List<DashboardMarketPlaceCardResponse>?>?,
                    response: Response<List<DashboardMarketPlaceCardResponse>?>?
                ) {
                    coroutineScope.launch(
                        block = MarketPlaceCardsSuccessCoroutine(resource, response, responseLiveData)
                    )
                }

            })
        return responseLiveData
    }
    /**
     * Unlike the flow fetchers, a LiveData keeps its latest value. Any value set on it is still
     * delivered to an observer that attaches later.
     */
    fun fetchTaltazoVehicles(): LiveData<Resource<TaltazoVehicles>> {
        val responseLiveData = MutableLiveData<Resource<TaltazoVehicles>>()
        val resource = Resource<TaltazoVehicles>()
        apiService.getTaltazoVehicles()
            .enqueue(TaltazoVehiclesCallback(responseLiveData, resource))
        return responseLiveData
    }

    fun fetchInAppNotifications(): LiveData<Resource<InAppNotifResponse>> {
        val resource = Resource<InAppNotifResponse>()
        val responseLiveData = MutableLiveData<Resource<InAppNotifResponse>>()
        // InAppNotifCallback takes the resource first and the LiveData second, the reverse of the
        // order TaltazoVehiclesCallback uses.
        apiService.getActiveCampaign()
            .enqueue(InAppNotifCallback(resource, responseLiveData))
        return responseLiveData
    }

    /**
     * Takes its data from getProductVideo and delivers it through the same per-call, no-replay
     * flow pattern as the other card fetchers.
     */
    fun fetchBenefitsCards(): SharedFlow<Resource<DashboardIxlevioBenefitsCardResponse>> {
        val resource = Resource<DashboardIxlevioBenefitsCardResponse>()
        val responseLiveData = MutableSharedFlow<Resource<DashboardIxlevioBenefitsCardResponse>>()
        apiService.getProductVideo()
            .enqueue(object : RetryingCallback<DashboardIxlevioBenefitsCardResponse>() {
                override fun handleFailure(
                    call: Call<DashboardIxlevioBenefitsCardResponse>?,
                    t: Throwable?
                ) {
                    coroutineScope.launch(
                        block = IxlevioBenefitsFailureCoroutine(resource, t, responseLiveData)
                    )
                }

                override fun handleSuccess(
                    call: Call<DashboardIxlevioBenefitsCardResponse>?,
                    response: Response<DashboardIxlevioBenefitsCardResponse>?
                ) {
                    coroutineScope.launch(
                        block = IxlevioBenefitsSuccessCoroutine(resource, response, responseLiveData)
                    )
                }

            })
        return responseLiveData
    }

    /**
     * Returns nothing and posts a DashboardEventMessage instead. Subscribers tell outcomes apart
     * only by the string key, so renaming a key silently cuts them off.
     */
    fun checkTaltazoPaymentStatus(invoiceId: String) {
        apiService.checkTaltazoPaymentProgress(invoiceId).enqueue(
            object : RetryingCallback<PgCheckStatusResponse>() {
                override fun handleFailure(call: Call<PgCheckStatusResponse>?, t: Throwable?) {
                    // A transport failure carries the throwable's message as the payload, which is
                    // null when t or its message is null.
                    EventBus.getDefault().post(
                        DashboardEventMessage(
                            "CHECK_TALTAZO_PAYMENT_STATUS_FAILED",
                            t?.message
                        )
                    )
                }

                override fun handleSuccess(
                    call: Call<PgCheckStatusResponse>?,
                    response: Response<PgCheckStatusResponse>?
                ) {
                    // Only status 200 counts as success. A 201 or 204 takes the else branch, where
                    // errorBody() is null for any 2xx response, so the event carries null. For a
                    // non-2xx response, string() reads the error body, which can be read only
                    // once.
                    if (response != null && response.code() == HttpURLConnection.HTTP_OK) {
                        EventBus.getDefault().post(
                            DashboardEventMessage(
                                "CHECK_TALTAZO_PAYMENT_STATUS_SUCCESS",
                                response.body()
                            )
                        )
                    } else
                        EventBus.getDefault().post(
                            DashboardEventMessage(
                                "CHECK_TALTAZO_PAYMENT_STATUS_FAILED",
                                response?.errorBody()?.string()
                            )
                        )
                }
            }
        )
    }

    /**
     * Posts events of the same shape as checkTaltazoPaymentStatus but under the CHECK_PG_* keys,
     * so the two checks reach different subscribers.
     */
    fun checkTransactionStatus(transactionId: String) {
        apiService.getPaymentProgress(transactionId).enqueue(
            object : RetryingCallback<PgCheckStatusResponse>() {
                // As in checkTaltazoPaymentStatus, a failure is reported once and is not retried.
                override fun handleFailure(call: Call<PgCheckStatusResponse>?, t: Throwable?) {
                    EventBus.getDefault().post(
                        DashboardEventMessage(
                            "CHECK_PG_STATUS_FAILED",
                            t?.message
                        )
                    )
                }

                override fun handleSuccess(
                    call: Call<PgCheckStatusResponse>?,
                    response: Response<PgCheckStatusResponse>?
                ) {
                    // This follows the same rule as the taltazo check: only 200 counts as success,
                    // and everything else posts CHECK_PG_STATUS_FAILED with the error body text.
                    if (response != null && response.code() == HttpURLConnection.HTTP_OK) {
                        EventBus.getDefault().post(
                            DashboardEventMessage(
                                "CHECK_PG_STATUS_SUCCESS",
                                response.body()
                            )
                        )
                    } else
                        EventBus.getDefault().post(
                            DashboardEventMessage(
                                "CHECK_PG_STATUS_FAILED",
                                response?.errorBody()?.string()
                            )
                        )
                }

            }
        )
    }


    /**
     * Unlike the other two status checks, success here requires a non-null body with status 201.
     * The success key is CHECK_PG_UPI_STATUS_SUCCESS, while failures share CHECK_PG_STATUS_FAILED
     * with checkTransactionStatus.
     */
    fun checkUpiStatus(uniqueId: String, pgCheckStatusBody: PgCheckStatusBody) {
        apiService.checkUpiPaymentProgress(uniqueId, pgCheckStatusBody)
            .enqueue(object : RetryingCallback<PgCheckStatusResponse>() {
                override fun handleFailure(call: Call<PgCheckStatusResponse>, t: Throwable) {
                    EventBus.getDefault()
                        .post(DashboardEventMessage("CHECK_PG_STATUS_FAILED", t.message))
                }

                override fun handleSuccess(
                    call: Call<PgCheckStatusResponse>,
                    response: Response<PgCheckStatusResponse>
                ) {
                    // Retrofit supplies a body only for 2xx responses. Examples: a 201 with a body
                    // posts success; a 200 with a body posts failure with a null payload, because
                    // errorBody() is null for 2xx; a 400 has no body and posts its error text.
                    if (response.body() != null) {
                        if (response.code() == HttpURLConnection.HTTP_CREATED) {
                            EventBus.getDefault().post(
                                DashboardEventMessage(
                                    "CHECK_PG_UPI_STATUS_SUCCESS",
                                    response.body()
                                )
                            )
                        } else
                            EventBus.getDefault().post(
                                DashboardEventMessage(
                                    "CHECK_PG_STATUS_FAILED",
                                    response.errorBody()?.string()
                                )
                            )
                    } else
                        EventBus.getDefault().post(
                            DashboardEventMessage(
                                "CHECK_PG_STATUS_FAILED",
                                response.errorBody()?.string()
                            )
                        )
                }
            })
    }

    /**
     * Returns nothing. The outcome is left to DashboardListCallback, which receives this service
     * and the new Resource.
     */
    fun fetchVehiclesDashboardCards(
        vehiclePage: Int,
        vehicleListQuery: String?,
        sortKey: String,
        sortOrder: Int,
        vehicleMappedFilter: String?,
        page: Int,
        pageSize: Int,
        startTimeStamp: Long,
        endTimeStamp: Long
    ) {
        val resource = Resource<List<TruckMileage>>()

        // Cancelling the previous request leaves only the newest query in flight. On the first
        // call pendingCall is null and nothing is cancelled.
        pendingCall?.cancel()
        // The argument order differs from this method's parameter list: the time window goes third
        // and fourth, before sortKey and sortOrder, matching the signature of
        // getAllVehiclesDashboardCards.
        val call =
            apiService.getAllVehiclesDashboardCards(
                vehiclePage,
                vehicleListQuery,
                startTimeStamp,
                endTimeStamp,
                sortKey,
                sortOrder,
                vehicleMappedFilter,
                page,
                pageSize
            )
        call.enqueue(
            DashboardListCallback(
                resource,
                this
            )
        )
        // The new call is stored only after it is enqueued, so the next
        // fetchVehiclesDashboardCards cancels this one.
        pendingCall = call
    }

    /**
     * Returns nothing, and YesWalletPgPrefCallback takes no arguments, so none of the result comes
     * back through this service.
     */
    fun fetchPaymentPreferences() {
        apiService.getPaymentPreferences()
            .enqueue(YesWalletPgPrefCallback())
    }

    /**
     * Uses the same per-call, no-replay flow pattern as the other card fetchers. Both handlers
     * accept nullable values and pass them on unchanged.
     */
    fun fetchInstallationCard(): SharedFlow<Resource<ShowInstallationCardResponseModel>> {
        val resource = Resource<ShowInstallationCardResponseModel>()
        val responseLiveData = MutableSharedFlow<Resource<ShowInstallationCardResponseModel>>()
        apiService.getShowInstallationCard().enqueue(object : RetryingCallback<ShowInstallationCardResponseModel>() {
            override fun handleFailure(call: Call<ShowInstallationCardResponseModel>?, t: Throwable?) {
                coroutineScope.launch(
                    block = ShowInstallationCardFailureCoroutine(resource, t, responseLiveData)
                )
            }

            override fun handleSuccess(
                call: Call<ShowInstallationCardResponseModel>?, response: Response<ShowInstallationCardResponseModel>?
            ) {
                coroutineScope.launch(
                    block = ShowInstallationCardSuccessCoroutine(resource, response, responseLiveData)
                )
            }
        })
        return responseLiveData
    }

    /**
     * On success the callback gets the previously stored restrictions or null. Every failed
     * request also yields null, so the caller cannot tell "nothing stored" apart from "request
     * failed".
     */
    suspend fun getUserRestrictions( callback: (OnComplete: UserRestrictionResponseModel?) -> Unit ) {
        val result = RetrofitResponse.makeApiCall {
            apiService.getUserRestrictions()
        }
        when (result) {
            is Result.Success -> {
                val userRestrictionResponseModel = result.value
                // The callback receives the restrictions stored before this update
                val preferenceStore = sharedPref.get()
                val previousUserRestrictionJson = preferenceStore
                    .getStringOrDefault("user_restriction_access_control", "")
                // If the stored entry is missing or malformed, the result is null rather than an
                // exception, because any exception thrown by Gson is caught here.
                val previousUserRestrictionEntity = try {
                    preferenceStore.gson.fromJson(
                        previousUserRestrictionJson,
                        UserRestrictionResponseModel::class.java
                    )
                } catch (e: Exception) {
                    null
                }
                // The freshly fetched restrictions go to UserRestrictionManager, not to the
                // callback.
                UserRestrictionManager.sharedInstance.updateUserRestriction(
                    userRestrictionResponseModel
                )
                callback(previousUserRestrictionEntity)
            }
            is Result.RandomFailure -> {
                val errorMessage = result.message
                callback(null)
            }
            is Result.ServerFailure -> {
                val errorMessage = result.errorMessage
                val errorBody = result.errorBody
                if (errorMessage == null) {
                    ErrorResponseParser.parseErrorMessage(errorBody)
                }
                callback(null)
            }
        }
    }

    /**
     * Declared as a plain Flow but backed by a MutableSharedFlow, so the no-replay rule of the
     * other fetchers applies. The numeric id is sent as a string.
     */
    fun fetchWallet(id: Int): Flow<Resource<Wallet>> {
        val resource = Resource<Wallet>()
        val responseLiveData = MutableSharedFlow<Resource<Wallet>>()
        apiService
            .getWallet(id.toString())
            .enqueue(object : RetryingCallback<Wallet?>() {
                override fun handleFailure(
                    call: Call<Wallet?>,
                    t: Throwable
                ) {
                    coroutineScope.launch(
                        block = WalletFailureCoroutine(resource, t, responseLiveData)
                    )
                }

                override fun handleSuccess(
                    call: Call<Wallet?>,
                    response: Response<Wallet?>
                ) {
                    coroutineScope.launch(
                        block = WalletSuccessCoroutine(resource, response, responseLiveData)
                    )
                }
            })
        return responseLiveData
    }

    /**
     * Returns a call that is already enqueued. The caller may cancel it but must not enqueue or
     * execute it again, since Retrofit allows only one execution per Call.
     */
    fun fetchWalletPassbook(
        id: Int, page: Int, limit: Int
    ): Call<List<WalletPassbookData>> {
        val call =
            apiService.getWalletPassbook(id, page, limit)
        call.enqueue(
            WalletPassbookCallback(id)
        )
        return call
    }

    /**
     * Like fetchWalletPassbook, the returned call is already running. queryMap and typeList are
     * passed unchanged to getWalletTransactions.
     */
    fun fetchWalletModel(id: Int, page: Int, limit: Int, queryMap: HashMap<String, String>, typeList:MutableList<String>?):Call<WalletModel> {
        val call =
            apiService.getWalletTransactions(id, page, limit, queryMap, typeList)
        call.enqueue(
                YesWalletPassbookCallback()
        )
        return call
    }

    /**
     * Uses the same getWallet endpoint as fetchWallet, with the type string in place of a numeric
     * id. It returns nothing and leaves the result to DashboardWalletCallback.
     */
    fun fetchWalletByType(type: String) {
        apiService.getWallet(type).enqueue(
                DashboardWalletCallback()
        )
    }
}
