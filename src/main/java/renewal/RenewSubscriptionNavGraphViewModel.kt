/*
 * Loads everything the subscription renewal flow needs, tracks which subscriptions the user picks,
 * and turns that choice into order requests. getAllSubscriptions requests, in parallel, only the
 * renewal item details, pricing and translations not already cached, plus both subscription lists.
 * It merges the results into shared fields and then loads add-ons for each list. Those fields,
 * selectedSubscriptions and discountCode feed createOrderSummary, which the estimate, discount and
 * order-creation calls all use. Results go out through LiveData and errors through toasts, so
 * getAllSubscriptions should finish before any order call, or the line item lacks its item id and
 * price.
 */
package renewal

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.AdditionalDetails
import app.billing.LineItem
import app.billing.SubscriptionData
import com.ixlevio.network.http.ErrorResponseParser
import com.ixlevio.renewSubscription.dataModels.ItemsPricingDataModel
import com.ixlevio.renewSubscription.dataModels.OrderSubscriptionsData
import com.ixlevio.renewSubscription.dataModels.RenewalSubscriptionItemDataModel
import com.ixlevio.renewSubscription.dataModels.StaticTranslationApiResponse
import com.ixlevio.renewSubscription.dataModels.SubscriptionAddOnsData
import com.ixlevio.renewSubscription.dataModels.SubscriptionDiscountCode
import com.ixlevio.renewSubscription.dataModels.SubscriptionListDataModel
import com.ixlevio.renewSubscription.dataModels.SubscriptionOrderSummaryDataModel
import com.ixlevio.renewSubscription.dataModels.SubscriptionsDiscountResponseModel
import com.ixlevio.renewSubscription.dataModels.UnitDataModel
import app.common.tabs.ExpiryState
import dagger.Lazy
import app.di2.AppComponent
import app.helpers.ToastUtils
import app.helpers.UserUtil
import java.text.DecimalFormat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.network.result.Result
import storage.prefs.PreferenceStore
import app.renewsubscription.RenewSubscriptionRepository
import status.StatusHelper
import app.ui.tint.getAppString
import viewmodel.Resource

/**
 * Drives the renew-subscription nav graph — fetches renewal data, manages selections,
 * and orchestrates order creation.
 */
class RenewSubscriptionNavGraphViewModel : ViewModel() {

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    private var expiredSubscriptions: List<SubscriptionData> = listOf()
    private var activeSubscriptions: List<SubscriptionData> = listOf()

    /**
     * Id of the renewal item taken from the item details. It becomes the line item's itemId and
     * the item id for the add-ons request; while it is null, the next reload asks for the item
     * details again.
     */
    private var subscriptionId: Int? = null
    /**
     * Price of the "renew_subscriptions" pricing entry. It is sent in the line item only when the
     * new UI is on, and while it is null the next reload asks for pricing again.
     */
    var amount: Float? = null
        private set
    /**
     * Holds the currency of the same pricing entry as amount.
     */
    var message: String? = null
        private set

    /**
     * Built from the "duration_unit" config of the renewal item; its unitKey is the unit sent when
     * the discount code gives none.
     */
    var unitDataModel: UnitDataModel? = null
    @Inject
    lateinit var renewSubscriptionRepository: RenewSubscriptionRepository

    private var itemsPricingData: ItemsPricingDataModel? = null
    /**
     * Expiry of the first payment link, set only by a successful new-UI order creation.
     */
    var paymentLinkExpiry: Long? = null

    /**
     * Read for "partner_id" (the list query and franchisePartnerId) and "parentId" (accountId).
     */
    @Inject
    lateinit var sharedPrefDeleting: Lazy<PreferenceStore>

    /**
     * Once set, reloads skip the translation request and reuse this value.
     */
    private var staticTranslation: StaticTranslationApiResponse? = null
    private var orderSubscriptions: List<OrderSubscriptionsData>? = null
    /**
     * Starts at 12 and is replaced only by a numeric "duration" config default. A discount code's
     * minimumDurationValue still takes precedence in the line item.
     */
    var minimumDuration: Int? = 12

    private val mutableStaticTranslation = MutableLiveData<StaticTranslationApiResponse>()
    val staticTranslationLiveData: LiveData<StaticTranslationApiResponse> =
        mutableStaticTranslation
    private val mutableTotalAmount = MutableLiveData<Float>()
    val totalAmountLiveData: LiveData<Float> = mutableTotalAmount
    private val mutablePaymentLink = MutableLiveData<String>()
    val paymentLinkLiveData: LiveData<String> = mutablePaymentLink
    /**
     * false while a reload is running and true once add-ons are attached or no add-on request is
     * needed.
     */
    private val mutableLoading = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = mutableLoading
    private val mutableDiscountsResponse = MutableLiveData<SubscriptionsDiscountResponseModel>()
    val discountsResponseLiveData: LiveData<SubscriptionsDiscountResponseModel> =
        mutableDiscountsResponse
    private val mutableOrderSummary = MutableLiveData<SubscriptionOrderSummaryDataModel>()
    val orderSummaryLiveData: LiveData<SubscriptionOrderSummaryDataModel> = mutableOrderSummary

    /**
     * When set, its duration and unit override the item defaults, and its code goes into every
     * summary built.
     */
    var discountCode: SubscriptionDiscountCode? = null
    /**
     * Line items from the last successful estimate; in the new UI, order creation sends these
     * instead of a freshly built item.
     */
    var lineItems: List<LineItem>? = null
        private set

    /**
     * Filled by the UI and by onboarding preselection; the line item quantity is the number of
     * these with a non-null id.
     */
    val selectedSubscriptions = ArrayList<SubscriptionData>()

    fun getExpiredSubscriptions(): List<SubscriptionData> = expiredSubscriptions

    fun getActiveSubscriptions(): List<SubscriptionData> = activeSubscriptions

    /**
     * Forces an API fetch of the first page, of up to 50 expired subscriptions, filtered by the
     * stored partner id.
     */
    private suspend fun fetchExpiredSubscriptions(onboardSubscriptionId: Int?): Flow<Resource<SubscriptionListDataModel>> {
        return renewSubscriptionRepository.loadSubscriptionList(
            expiryState = ExpiryState.EXPIRED,
            page = 0,
            pageSize = 50,
            query = sharedPrefDeleting.get().getString("partner_id", "") ?: "",
            forceFetchFromApi = true
        )
    }

    /**
     * Same request as the expired fetch, but for active subscriptions.
     */
    private suspend fun fetchActiveSubscriptions(onboardSubscriptionId: Int?): Flow<Resource<SubscriptionListDataModel>> {
        return renewSubscriptionRepository.loadSubscriptionList(
            expiryState = ExpiryState.ACTIVE,
            page = 0,
            pageSize = 50,
            query = sharedPrefDeleting.get().getString("partner_id", "") ?: "",
            forceFetchFromApi = true
        )
    }

    /**
     * Copies the list of server-provided line items and sets each itemId
     * from its nested item object.
     */
    private fun copyLineItems(): ArrayList<LineItem> = (lineItems?.let { ArrayList(it) } ?: ArrayList())
        .also { list -> list.forEach { it.itemId = it.item?.id } }

    /**
     * Builds the [SubscriptionOrderSummaryDataModel] for the current selection.
     *
     * @param isFromUpdateOrderSummary When `true` and the new UI is enabled, the last
     *   server-provided line items are reused. Otherwise a fresh line item is built
     *   from the current selection.
     */
    private fun createOrderSummary(isFromUpdateOrderSummary: Boolean): SubscriptionOrderSummaryDataModel? {
        // Returns null when no selected subscription has an id, so callers skip their request. For
        // example, three selections with one null id give two renewal ids and quantity 2.
        val subscriptionIds = selectedSubscriptions.mapNotNull { it.id }.ifEmpty { null } ?: return null

        val orgId: String? = sharedPrefDeleting.get().getString("partner_id", "")
        // null when "parentId" is missing or not numeric.
        val orgSubscriptionId = sharedPrefDeleting.get().getString("parentId", "")?.toIntOrNull()

        // A new-UI order reuses the estimate's line items, with itemId copied from each nested
        // item, or an empty list if no estimate arrived. Every other case builds one item.
        // Example: with no discount and minimumDuration 6, duration is 6; with no discount unit
        // and no unitDataModel, the unit is "MONTHS".
        val updatedLineItems = when {
            isFromUpdateOrderSummary && UserUtil.isNewUiEnabled() -> copyLineItems()
            else -> arrayListOf(
                LineItem(
                    itemId = subscriptionId,
                    quantity = subscriptionIds.size,
                    amount = if (UserUtil.isNewUiEnabled()) amount else null,
                    additionalDetails = AdditionalDetails(
                        duration = discountCode?.minimumDurationValue
                            ?: minimumDuration
                            ?: 12,
                        renewalIds = subscriptionIds,
                        durationUnit = discountCode?.durationUnit ?: unitDataModel?.unitKey
                            ?: "MONTHS"
                    )
                )
            )
        }

        // accountId comes from "parentId" and franchisePartnerId from "partner_id".
        return SubscriptionOrderSummaryDataModel(
            accountId = orgSubscriptionId,
            franchisePartnerId = orgId,
            lineItems = updatedLineItems,
            discountCode = discountCode?.discountCode
        )
    }

    /**
     * Emits null on failure.
     */
    private suspend fun fetchRenewalItemDetails(): Flow<RenewalSubscriptionItemDataModel?> = flow {
        // The request runs when the flow is collected, not when this function is called. The flow
        // emits exactly once, so combine in getAllSubscriptions still gets a value from it after a
        // failure.
        var renewalSubscriptionItemDataModel: RenewalSubscriptionItemDataModel? = null
        when (val result = renewSubscriptionRepository.getRenewSubscriptionItemDetails()) {
            is Result.Success -> renewalSubscriptionItemDataModel = result.value
            is Result.RandomFailure -> {
                result.message?.let { messageRes -> ToastUtils.showToastFromRes(messageRes) }
            }
            is Result.ServerFailure -> {
                // Uses the server's own message when present, otherwise whatever is parsed from
                // the error body.
                val errorMessage = result.errorMessage
                    ?: ErrorResponseParser.parseErrorMessage(result.errorBody)
                ToastUtils.showToast(errorMessage)
            }
        }
        emit(renewalSubscriptionItemDataModel)
    }

    /**
     * Emits exactly once, with null after a failure toast, for the same reason as the item details
     * flow.
     */
    private suspend fun fetchItemPricing(): Flow<ItemsPricingDataModel?> = flow {
        var itemsPricing: ItemsPricingDataModel? = null
        when (val result = renewSubscriptionRepository.getSubscriptionItemPricing()) {
            is Result.Success -> itemsPricing = result.value
            is Result.RandomFailure -> {
                result.message?.let { messageRes -> ToastUtils.showToastFromRes(messageRes) }
            }
            is Result.ServerFailure -> {
                val errorMessage = result.errorMessage
                    ?: ErrorResponseParser.parseErrorMessage(result.errorBody)
                ToastUtils.showToast(errorMessage)
            }
        }
        emit(itemsPricing)
    }

    /** Returns the flows still needed; combining them is done by the caller. */
    private suspend fun getSubscriptionApiFlowList(onboardSubscriptionId: Int?): ArrayList<Flow<Any?>> {
        // Only the three cached values can be skipped; the two list flows are always added, so
        // combine gets at least two flows. Results arrive in this order.
        val list = ArrayList<Flow<Any?>>()

        if (subscriptionId == null) {
            list.add(fetchRenewalItemDetails())
        }

        if (amount == null) {
            list.add(fetchItemPricing())
        }

        // The translation flow stores its value before emitting, and combine waits for all flows,
        // so applyRenewalItemDetails already sees this translation when it builds the unit text.
        if (staticTranslation == null) {
            list.add(getStaticTranslation())
        }

        list.add(fetchExpiredSubscriptions(onboardSubscriptionId))
        list.add(fetchActiveSubscriptions(onboardSubscriptionId))

        return list
    }

    private fun applyItemsPricing(itemsPricing: ItemsPricingDataModel?) {
        // Only the first "renew_subscriptions" entry counts. With no such entry, amount stays null
        // and pricing is requested again on the next reload.
        itemsPricing?.data?.pricingList?.firstOrNull {
            it.itemCode == "renew_subscriptions"
        }?.let { pricing ->
            amount = pricing.amount
            message = pricing.currency
        }
    }

    private fun applyRenewalItemDetails(
        item: RenewalSubscriptionItemDataModel?
    ) {
        // Only the first "renew_subscriptions" item is used. A duration default that is not
        // numeric leaves minimumDuration unchanged.
        item?.data?.firstOrNull { it.code == "renew_subscriptions" }?.let {
            subscriptionId = it.id
            it.productConfigs?.let { configList ->
                configList.find { it.field == "duration" }?.let {
                        configModel ->
                    configModel.defaultValue?.toIntOrNull()?.let { minDuration ->
                        minimumDuration = minDuration
                    }
                }

                // The unit label is translated through the cached translation, which may still be
                // null if that request failed.
                configList.find { it.field == "duration_unit" }?.let {
                        configModel ->
                    configModel.defaultValue?.let { unitKey ->
                        unitDataModel = UnitDataModel(
                            unitKey = unitKey,
                            unitText = StatusHelper.translateLabel(
                                unitKey,
                                staticTranslation
                            )
                        )
                    }
                }

            }
        }
    }

    private fun updateSubscriptionLists(
        list: List<SubscriptionData>?,
        onboardSubscriptionId: Int?
    ) {
        // The whole list is classed by its first element's status. A null or empty list changes
        // nothing, and resetState has already emptied both lists. With an onboarding id, that
        // first element is preselected; only the expired branch also refreshes the estimate.
        list?.firstOrNull()?.let { firstSubscription ->
            if (firstSubscription.status == ExpiryState.EXPIRED.value) {
                expiredSubscriptions = list
                onboardSubscriptionId?.let {
                    selectedSubscriptions.add(firstSubscription)
                    updateOrderSummary()
                }
            } else {
                activeSubscriptions = list
                onboardSubscriptionId?.let {
                    selectedSubscriptions.add(firstSubscription)
                }
            }
        }
    }

    /**
     * Does nothing unless the new UI is enabled.
     */
    fun updateOrderSummary() {
        viewModelScope.launch {
            if (UserUtil.isNewUiEnabled()) {
                updateOrderSummaryEstimates()
            }
        }
    }

    /**
     * Always builds a fresh line item from the current selection, never the previous estimate's
     * items.
     */
    private suspend fun updateOrderSummaryEstimates() {
        val summaryDataModel = createOrderSummary(false) ?: return
        when (val updateSubscriptionResp = renewSubscriptionRepository.updateOrderSummaryEstimates(summaryDataModel)) {
            is Result.Success -> {
                // Stores the total, the summary and the server's line items, which
                // buildOrderSummary and copyLineItems reuse later.
                updateSubscriptionResp.value?.data?.let { data ->
                    data.totalAmount?.let { mutableTotalAmount.value = it.toFloat() }
                    mutableOrderSummary.value = data
                    lineItems = data.lineItems
                }
            }
            is Result.RandomFailure -> {
                updateSubscriptionResp.message?.let { messageRes -> ToastUtils.showToastFromRes(messageRes) }
            }
            is Result.ServerFailure -> {
                val errorMessage = updateSubscriptionResp.errorMessage
                    ?: ErrorResponseParser.parseErrorMessage(updateSubscriptionResp.errorBody)
                ToastUtils.showToast(errorMessage)
            }
        }
    }

    /**
     * Matches add-ons to subscriptions by id and gives each match its own mutable copy;
     * subscriptions with no match keep their previous add-ons.
     */
    private fun attachAddOns(
        list: List<SubscriptionData>?,
        subscriptionsDataList: List<SubscriptionAddOnsData?>?
    ) {
        list?.forEach { listItem ->
            subscriptionsDataList?.let { addOnsList ->
                addOnsList.find { addOnsItem ->
                    addOnsItem?.subscriptionId == listItem.id
                }?.let { item ->
                    listItem.addOnDataList = item.addOnDataList?.toMutableList()
                }
            }

        }
        // Each list's add-on result sets this, so loading shows finished after whichever list
        // answers first.
        mutableLoading.value = true
    }

    /**
     * Also clears the repository cache, so the forced list fetches that follow start from nothing.
     */
    private fun resetState() {
        activeSubscriptions = listOf()
        expiredSubscriptions = listOf()
        itemsPricingData = null
        selectedSubscriptions.clear()
        renewSubscriptionRepository.clearCache()
        mutableLoading.postValue(false)
    }

    /**
     * With resetAll, subscriptionId and amount are cleared as well, so the next
     * getAllSubscriptions requests item details and pricing again.
     */
    fun resetOrderState(resetAll: Boolean) {
        discountCode = null
        mutableOrderSummary.postValue(null)
        mutableDiscountsResponse.postValue(null)
        if (resetAll) {
            subscriptionId = null
            amount = null
            selectedSubscriptions.clear()
        }
    }

    private fun getAddOnsForSubscriptions(
        subscriptionModelList: List<SubscriptionData>?
    ) {
        // An empty list needs no request and counts as loaded at once. A null list falls through,
        // collects no ids and is marked loaded below.
        if (subscriptionModelList?.isEmpty() == true) {
            mutableLoading.value = true
            return
        }

        val subscriptionIdsList = collectSubscriptionIds(subscriptionModelList)

        // Add-ons need the renewal item id; the request runs in its own coroutine and attaches
        // results when it returns.
        subscriptionId?.let { itemId ->
            if (subscriptionIdsList.isNotEmpty()) {
                viewModelScope.launch {
                    when (val addOnsResp = renewSubscriptionRepository.getAddOns(
                        subscriptionIdsList, itemId
                    )) {
                        is Result.Success -> {
                            attachAddOns(
                                subscriptionModelList,
                                addOnsResp.value?.addOnsData?.subscriptionDataList
                            )
                        }
                        is Result.ServerFailure -> {
                            val errorMessage = addOnsResp.errorMessage
                                ?: ErrorResponseParser.parseErrorMessage(addOnsResp.errorBody)
                            errorMessage?.let { ToastUtils.showToast(it) }
                        }
                        is Result.RandomFailure -> {
                            // Here the message resource is resolved with getAppString before
                            // showing it.
                            addOnsResp.message?.let {
                                messageRes ->
                                ToastUtils.showToast(getAppString(messageRes))
                            }
                        }
                    }
                }
            }
        }

        // Covers the cases where no request was launched, so loading still ends.
        if (subscriptionIdsList.isEmpty() || subscriptionId == null) {
            mutableLoading.value = true
        }
    }

    /**
     * Keeps the list order and drops subscriptions whose id is null.
     */
    private fun collectSubscriptionIds(
        subscriptionModelList: List<SubscriptionData>?
    ): ArrayList<Int> {
        val subscriptionIdsList = arrayListOf<Int>()
        subscriptionModelList?.forEach {
            it.id?.let {
                id -> subscriptionIdsList.add(id)
            }
        }
        return subscriptionIdsList
    }

    /**
     * Side effects run before emit so the caller can read [getStaticTranslationResponse] after collect.
     * Emits the stored translation whatever the result of the request.
     */
    fun getStaticTranslation(): Flow<StaticTranslationApiResponse?> = flow {
        // Public and also used inside the reload combine. On failure it emits whatever translation
        // was stored before, which may be null.
        var staticTranslationApiResponse: StaticTranslationApiResponse? = null
        when (val result = renewSubscriptionRepository.fetchStaticTranslationData()) {
            is Result.Success -> {
                staticTranslationApiResponse = result.value
                staticTranslationApiResponse?.let {
                    setStaticTranslation(it)
                    mutableStaticTranslation.value = it
                }
            }
            is Result.ServerFailure -> {
                val errorMessage = result.errorMessage
                    ?: ErrorResponseParser.parseErrorMessage(result.errorBody)
                errorMessage?.let { ToastUtils.showToast(it) }
            }
            is Result.RandomFailure -> {
                result.message?.let { messageRes -> ToastUtils.showToast(getAppString(messageRes)) }
            }
        }
        emit(getStaticTranslationResponse())
    }

    fun getStaticTranslationResponse(): StaticTranslationApiResponse? = staticTranslation

    fun setStaticTranslation(staticTranslationResponse: StaticTranslationApiResponse?) {
        staticTranslation = staticTranslationResponse
    }

    fun getOrderSubscriptions(): List<OrderSubscriptionsData>? = orderSubscriptions

    fun setOrderSubscriptions(list: List<OrderSubscriptionsData>?) {
        orderSubscriptions = list
    }

    /** 0 counts the expired selections, 1 the others, anything else all of them. */
    fun formatCount(param: Int? = null): String {
        // reformat the number if less than 10 to show as 01
        val count = when (param) {
            // Example: two expired and one active selection give "02" for 0, "01" for 1 and "03"
            // for anything else.
            0 -> selectedSubscriptions
                .count { it.status == ExpiryState.EXPIRED.value }

            1 -> selectedSubscriptions
                .count { it.status != ExpiryState.EXPIRED.value }

            else -> selectedSubscriptions.size
        }

        // Pads to at least two digits; 7 becomes "07" and 123 stays "123".
        return DecimalFormat("00").format(count)
    }

    fun clearPaymentLink() {
        // Posts an empty string rather than null, so observers can tell a cleared link from no
        // result yet.
        mutablePaymentLink.value = ""
    }

    fun createSubscriptionOrder() {
        viewModelScope.launch {
            // Stops without a request when nothing selected has an id.
            val orderSummaryData = buildOrderSummary() ?: return@launch

            when (val subscriptionCreationResp = renewSubscriptionRepository.createSubscriptionOrder(orderSummaryData)) {
                is Result.Success -> {
                    // The new UI gets the first link of the first payment. The old UI instead
                    // posts the order id as text through the same LiveData.
                    subscriptionCreationResp.value?.data?.let { data ->
                        if (UserUtil.isNewUiEnabled()) {
                            val paymentLink =
                                data.payments?.firstOrNull()
                                    ?.paymentLinks?.firstOrNull()
                            paymentLink?.link?.let { mutablePaymentLink.value = it }
                            paymentLink?.expiringAt?.let { paymentLinkExpiry = it.toLong() }
                        } else {
                            mutablePaymentLink.value = data.orderId?.toString()
                        }
                    }
                }
                is Result.RandomFailure -> {
                    subscriptionCreationResp.message?.let { messageRes -> ToastUtils.showToastFromRes(messageRes) }
                    clearPaymentLink()
                }
                is Result.ServerFailure -> {
                    val errorMessage = subscriptionCreationResp.errorMessage
                        ?: ErrorResponseParser.parseErrorMessage(subscriptionCreationResp.errorBody)
                    ToastUtils.showToast(errorMessage)
                    clearPaymentLink()
                }
            }
        }
    }

    private fun buildOrderSummary(): SubscriptionOrderSummaryDataModel? {
        // Passing true makes the new UI reuse the last estimate's line items. The total is the
        // last estimated amount, or null if no estimate succeeded.
        val orderSummaryData = createOrderSummary(true)
        orderSummaryData?.totalAmount = totalAmountLiveData.value
        return orderSummaryData
    }

    fun fetchSubscriptionsDiscounts() {
        viewModelScope.launch {
            // Uses a freshly built line item, so the current discount code and selection are what
            // get checked.
            val summaryDataModel = createOrderSummary(false) ?: return@launch

            when (val subscriptionDiscountResp = renewSubscriptionRepository.fetchSubscriptionDiscounts(summaryDataModel)) {
                is Result.Success -> mutableDiscountsResponse.value = subscriptionDiscountResp.value
                is Result.RandomFailure -> {
                    subscriptionDiscountResp.message?.let { messageRes -> ToastUtils.showToastFromRes(messageRes) }
                }
                is Result.ServerFailure -> {
                    val errorMessage = subscriptionDiscountResp.errorMessage
                        ?: ErrorResponseParser.parseErrorMessage(subscriptionDiscountResp.errorBody)
                    ToastUtils.showToast(errorMessage)
                }
            }
        }
    }

    /** Reloads the needed renewal data and both subscription lists, then fetches their add-ons. */
    fun getAllSubscriptions(onboardSubscriptionId: Int? = null) {
        // Runs as one coroutine: reset, build the needed flows, combine them, then load add-ons.
        viewModelScope.launch {
            mutableLoading.value = false
            resetState()
            val flows = getSubscriptionApiFlowList(onboardSubscriptionId)
            // combine calls the block only after every flow has emitted once, and again on each
            // later emission. Translation results match no branch because their flow already
            // stored them. Example: with item, pricing and translation cached, only the two list
            // flows are combined.
            combine(*flows.toTypedArray()) { results ->
                results.forEach { result ->
                    when (result) {
                        is RenewalSubscriptionItemDataModel -> applyRenewalItemDetails(result)
                        is ItemsPricingDataModel -> applyItemsPricing(result)
                        is Resource<*> -> updateSubscriptionLists(
                            (result.data as? SubscriptionListDataModel)?.data,
                            onboardSubscriptionId
                        )
                    }
                }
            }.collect {
                // Runs after each combined emission and reads the lists just assigned by
                // updateSubscriptionLists.
                getAddOnsForSubscriptions(expiredSubscriptions)
                getAddOnsForSubscriptions(activeSubscriptions)
            }
        }
    }

}
