/*
 * Loads and holds the data behind the dashboard's cards, and the fragment observes it through
 * read-only LiveData getters. The fetch methods each launch a coroutine in viewModelScope that
 * collects a flow from DashboardHttpService or RenewSubscriptionRepository. The results go into
 * collector objects that are handed this view model, so they can reach its internal LiveData
 * fields and its update and set methods. refreshDashboard starts all card fetches together, and
 * loadDashboard builds the vehicle status pie chart. EventBus subscriber methods turn wallet and
 * vehicle status events into LiveData flags, and preference timestamps limit how often the
 * verify-number dialog is shown.
 */
package dashboard

import accesscontrol.PermissionsManager
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.tabs.ExpiryState
import app.dashboard.events.DashboardEventMessage
import app.di2.AppComponent
import app.helpers.DimensionUtils
import app.helpers.UserUtil
import app.landing.banner.BannerListResponse
import app.prefs.SharedPrefs
import app.renewsubscription.RenewSubscriptionRepository
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.manager.data.WalletDataManager
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.initlializer.notify.WalletManagerNotifier
import com.ixlevio.landing.dashboard.model.DashboardIxlevioBenefitsCardResponse
import com.ixlevio.landing.dashboard.model.DashboardMarketPlaceCardResponse
import com.ixlevio.landing.dashboard.model.InAppNotifResponse
import com.ixlevio.landing.dashboard.model.ShowInstallationCardResponseModel
import com.ixlevio.landing.dashboard.model.VehicleStatsModel
import com.ixlevio.landing.dashboard.model.performance.DashboardDynamicCardsModel
import com.ixlevio.landing.landingdashboard.model.BannerResponse
import com.ixlevio.renewSubscription.dataModels.BillingStatusDataModel
import com.ixlevio.renewSubscription.dataModels.BillingStatusModel
import com.ixlevio.renewSubscription.dataModels.SubscriptionListDataModel
import dashboard.service.DashboardHttpService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import storage.prefs.PreferenceStore
import viewmodel.Resource
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Coroutines started in viewModelScope are cancelled when the ViewModel is cleared, so any card
 * collection still running stops with the screen's owner.
 */
class DashboardFragmentViewModel : ViewModel() {

    /**
     * Injection runs during construction, so every lateinit dependency below is set before any
     * fetch method can read it; reading one earlier would throw
     * UninitializedPropertyAccessException.
     */
    init {
        AppComponent.getInstance().getAiService().injectDashboardFragmentViewModel(this)
    }

    @Inject
    lateinit var dashboardHttpService: DashboardHttpService

    @Inject
    lateinit var sharedPrefDeleting: dagger.Lazy<PreferenceStore>

    @Inject
    lateinit var renewSubscriptionRepository: RenewSubscriptionRepository

    /**
     * This is internal so collaborators in the module can write it, while outside code gets only
     * the LiveData view from getVehicleStatsLive.
     */
    internal val vehicleStats = MutableLiveData<List<VehicleStatsModel>>()
    fun getVehicleStatsLive(): LiveData<List<VehicleStatsModel>> = vehicleStats
    /**
     * Used when no parentId is stored, which makes fetchAllSubscriptions request billing status
     * for id 0.
     */
    private val defaultParentId = "0"

    /**
     * Card payloads have private setters, so they change only through the update methods further
     * down.
     */
    var benefitsCard: DashboardIxlevioBenefitsCardResponse? = null
        private set
    var marketPlaceCards: List<DashboardMarketPlaceCardResponse>? = null
        private set
    private var firstInflation = true
    var banners: List<BannerResponse>? = null
        private set
    var dynamicCards: DashboardDynamicCardsModel? = null
        private set
    /**
     * Written together by setVehicleCountPair, so the two counts always come from the same call.
     */
    var expiringCount: Int = 0
        private set
    var expiredCount: Int = 0
        private set
    var toBoolean: Boolean? = null
        internal set

    private val barChartData = MutableLiveData<PieData>()
    fun getChartData(): LiveData<PieData> = barChartData

    internal val walletInitialised = MutableLiveData<Boolean>()
    fun getWalletInitialisedLive(): LiveData<Boolean> = walletInitialised

    internal val ownershipFlag = MutableLiveData<Boolean>()
    fun getOwnershipFlagLive(): LiveData<Boolean> = ownershipFlag

    private val walletRefreshed = MutableLiveData<Boolean>()
    fun getWalletRefreshedLive(): LiveData<Boolean> = walletRefreshed

    private val vehicleStatusUpdated = MutableLiveData<Boolean>()
    fun getVehicleStatusUpdatedLive(): LiveData<Boolean> = vehicleStatusUpdated

    internal val subscriptionFlag = MutableLiveData<Boolean>()
    fun getSubscriptionFlagLive(): LiveData<Boolean> = subscriptionFlag

    internal val benefitsFlag = MutableLiveData<Boolean>()
    fun getBenefitsFlagLive(): LiveData<Boolean> = benefitsFlag

    internal val installationCardVisible = MutableLiveData<Boolean>()
    fun getInstallationCardVisibleLive(): LiveData<Boolean> = installationCardVisible

    internal val marketPlaceFlag = MutableLiveData<Boolean>()
    fun getMarketPlaceFlagLive(): LiveData<Boolean> = marketPlaceFlag

    internal val hasBannerCard = MutableLiveData<Boolean>()

    internal val hasDataCardLiveData = MutableLiveData<Boolean>()

    internal var showInstallationCard: Boolean? = null


    /**
     * Reads the stored parentId and asks the repository for that account's billing status. The
     * call suspends only to build the flow, and the request itself runs when the flow is
     * collected.
     */
    internal suspend fun fetchAllSubscriptions(): Flow<Resource<BillingStatusModel>?> {
        val id =
            sharedPrefDeleting.get().getString(
                "parentId",
                defaultParentId
            )
        // The stored string is parsed with toInt, so it must be numeric; a null string passes null
        // on as the account id.
        return renewSubscriptionRepository.fetchAccountBillingStatus(id?.toInt())
    }

    internal fun fetchDashboardBanners(): Flow<Resource<BannerListResponse>> {
        return dashboardHttpService.fetchDashboardBanners()
    }

    internal fun fetchDynamicCards(): Flow<Resource<DashboardDynamicCardsModel>> {
        return dashboardHttpService.fetchDynamicCards()
    }

    /**
     * Only a false result from canManageSubscriptions takes the local flow branch. Any other
     * result loads the EXPIRED subscription list through the repository, using the stored
     * partner_id, or an empty string when none is stored.
     */
    internal suspend fun getExpiredSubscription(): Flow<Resource<SubscriptionListDataModel>?> {
        return if (UserUtil.canManageSubscriptions() == false) {
            flow(FetchExpiredSubscriptions())

        } else {
            renewSubscriptionRepository.loadSubscriptionList(
                ExpiryState.EXPIRED,
                1, 0,
                sharedPrefDeleting.get().getString(
                    "partner_id", ""
                ), forceFetchFromApi = false
            )
        }
    }

    /**
     * Mirrors getExpiredSubscription, but the repository branch asks for ExpiryState.ACTIVE, so
     * "expiring" here means subscriptions that are still active.
     */
    internal suspend fun getExpiringSubscriptions(): Flow<Resource<SubscriptionListDataModel>?> {
        return if (UserUtil.canManageSubscriptions() == false) {
            flow(FetchExpiringSubscriptions())

        } else {
            renewSubscriptionRepository.loadSubscriptionList(
                ExpiryState.ACTIVE,
                1, 0,
                sharedPrefDeleting.get().getString(
                    "partner_id", ""
                ), forceFetchFromApi = false
            )
        }
    }


    private fun fetchIxlevioBenefitCardData() {

            // When the benefits card is hidden, no request is made and only benefitsFlag is set to
            // false.
            viewModelScope.launch {
                getIxlevioBenefitsCard()?.collect(BenefitsCardCollector(this@DashboardFragmentViewModel))
                    ?: run {
                        benefitsFlag.value = false
                    }
            }
    }

    /**
     * Each call launches a new collection, so calling refreshDashboard again while an earlier
     * request is still pending leaves two collectors writing the same card state.
     */
    private fun fetchMarketPlaceCardsData() {

            viewModelScope.launch {
                fetchMarketPlaceCards().collect(MarketPlaceCardCollector(this@DashboardFragmentViewModel))
            }
    }

    internal fun fetchShowInstallationCard(): Flow<Resource<ShowInstallationCardResponseModel>> {
        return dashboardHttpService.fetchInstallationCard()
    }


    private fun fetchStaticDashBoardBannerData() {

            viewModelScope.launch {
                fetchDashboardBanners().collect(CardDataCollector(this@DashboardFragmentViewModel))
            }

    }

    /**
     * The three suspend calls run one after another inside the same coroutine, and only then is
     * the combined flow built and collected, so a slow flow factory delays the whole subscription
     * card.
     */
    private fun fetchSubscriptionDashBoardCardData() {

            viewModelScope.launch {
                val expiredSubscriptionFlow: Flow<Resource<SubscriptionListDataModel>?> =
                    getExpiredSubscription()
                val activeSubscriptionFlow: Flow<Resource<SubscriptionListDataModel>?> =
                    getExpiringSubscriptions()
                val billingStatusFlow: Flow<Resource<BillingStatusModel>?> =
                    fetchAllSubscriptions()

                // Merges the expiring, expired and billing status flows into one, in the order
                // SubscriptionCombineFlow reads them
                val flows = listOf(activeSubscriptionFlow, expiredSubscriptionFlow, billingStatusFlow)
                val combinedFlow = SubscriptionCombineFlow(
                    flows.toList().toTypedArray(),
                    this@DashboardFragmentViewModel
                )
                combinedFlow.collect(FlagCollector(this@DashboardFragmentViewModel))
            }
    }

    private fun fetchVehiclesPerformanceCardData() {
            viewModelScope.launch {
                fetchDynamicCards().collect(DynamicCardsCollector(this@DashboardFragmentViewModel))
            }
    }

    internal suspend fun getIxlevioBenefitsCard(): Flow<Resource<DashboardIxlevioBenefitsCardResponse>>? {
        // The benefits card is skipped when TaltaZo is initialised or the dimension check says to
        // hide it; callers treat null as "no card".
        return if (UserUtil.checkTaltazoInitialised() || DimensionUtils.shouldHideBenefitsCard()) {
            null
        } else {
            dashboardHttpService.fetchBenefitsCards()
        }
    }


    internal fun fetchMarketPlaceCards(): Flow<Resource<List<DashboardMarketPlaceCardResponse>>> {
        return dashboardHttpService.fetchMarketplaceCards()
    }
    /**
     * A null map and an empty map both give 0; otherwise the value is the number of entries in the
     * shared VehicleFragmentDataManager map.
     */
    private val vehicleCount: Int
        get() {
            val initVehicleMap = VehicleFragmentDataManager.getInstance().getInitVehicleMap()
            return if (initVehicleMap == null || initVehicleMap.isEmpty()) 0 else initVehicleMap.size
        }

    /**
     * Builds the pie slices from the status counts and skips zeros, so the colour list stays
     * aligned with the entries. For example, counts 3, 0 and 5 give two slices, 3 and 5, with
     * their own colours. An empty list gives a single grey slice of 100. A non-empty list whose
     * counts are all zero gives no slices at all.
     */
    internal fun setChartData(statusList: List<VehicleStatsModel>) {
        val yVals = ArrayList<PieEntry>()
        val colorList = ArrayList<Int>()
        if (statusList.isEmpty()) {
            colorList.add(ContextCompat.getColor(LocoApplication.getInstance(), R.color.greybg))
            yVals.add(PieEntry(100f))
        } else {
            for (stats in statusList) {
                if (stats.count != 0) {
                    yVals.add(PieEntry(stats.count.toFloat()))
                    colorList.add(stats.color)
                }
            }
        }

        // The empty label and setDrawValues(false) keep text off the chart. The formatter would
        // print each value as a whole number only if values were drawn.
        val pieDataSet = PieDataSet(yVals, "")
        pieDataSet.setColors(colorList)
        pieDataSet.setDrawValues(false)
        val pieData = PieData(pieDataSet)
        pieData.setValueTextSize(12f)
        pieData.setValueTextColor(0)
        pieData.setValueFormatter { value, entry, dataSetIndex, viewPortHandler ->
            value.toInt().toString()
        }

        // postValue hands the value to the main thread, so this method can be called from a
        // background dispatcher.
        barChartData.postValue(pieData)
    }


    /**
     * Styles the vehicle count and the "all" label separately. With 12 vehicles, start is 2, so
     * characters 0 to 2 get the bold style. The second style runs from the first occurrence of
     * allText to the end. This assumes the formatted string begins with the count.
     */
    fun buildVehicleCountTitle(resources: Resources?): SpannableString {
        if (resources != null) {
            val count = vehicleCount
            val allText = resources.getString(R.string.all_text)
            val start = count.toString().length
            val fullText = resources.getString(R.string.str_nextline_str, count.toString(), allText)
            val spannable = SpannableString(fullText)
            spannable.setSpan(
                TextAppearanceSpan(LocoApplication.getInstance(), R.style.SubHeaderBold20sp5sp),
                0,
                start,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                TextAppearanceSpan(LocoApplication.getInstance(), R.style.SubTextRegular14sp5sp),
                fullText.indexOf(allText),
                fullText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return spannable
        } else {
            // Without resources no string can be looked up, so an empty, unstyled title is
            // returned.
            return SpannableString("")
        }
    }

    /**
     * With null resources the chart and stats are cleared at once on the calling thread, which
     * must be the main thread because it uses setValue. Otherwise PieChartDataFetcher runs as the
     * coroutine body on Dispatchers.Default.
     */
    fun loadDashboard(resources: Resources?) {
        if (resources == null) {
            setChartData(emptyList())
            vehicleStats.value = emptyList()
        } else {
            viewModelScope.launch(
                Dispatchers.Default,
                block = PieChartDataFetcher(resources, this@DashboardFragmentViewModel)
            )
        }
    }

    /**
     * The "all cards inflated" event is posted only on the first refresh of this instance, and it
     * is posted once the fetches have been launched rather than when their results arrive.
     */
    private fun notifyCardsInflated() {
        if (firstInflation) {
            EventBus.getDefault()
                .post(DashboardEventMessage("all_dashboard_cards_inflated"))
        }
        firstInflation = false
    }

    /**
     * A null response or a null flag is stored as false, so the preference never stays unset after
     * this call.
     */
    internal fun saveBillingEnabled(response: BillingStatusDataModel?) {
        SharedPrefs.getInstance()
            .putBoolean("is_billing_enabled", response?.billingEnabled ?: false)
    }

    internal fun updateBanners(list: List<BannerResponse>?) {
        banners = list
    }

    internal fun updateDynamicCards(model: DashboardDynamicCardsModel?) {
        dynamicCards = model
    }

    internal fun updateBenefitsCard(response: DashboardIxlevioBenefitsCardResponse?) {
        benefitsCard = response
    }

    internal fun updateMarketPlaceCards(list: List<DashboardMarketPlaceCardResponse>?) {
        marketPlaceCards = list
    }

    fun getInAppNotifications(): LiveData<Resource<InAppNotifResponse>> =
        dashboardHttpService.fetchInAppNotifications()

    internal fun setVehicleCountPair(expiring: Int, expired: Int) {
        expiringCount = expiring
        expiredCount = expired
    }




    /**
     * Runs VehicleStatusCountUpdater as the body of a new coroutine on viewModelScope's default
     * dispatcher.
     */
    private fun fetchDashboardData() {
        viewModelScope.launch(block = VehicleStatusCountUpdater())
    }





    /**
     * Only an explicit false from the permissions hides the card without a request. If
     * deviceInstallationPermissions is null, the safe call yields null, which is not false, so the
     * card is still fetched.
     */
    fun fetchShowInstallationCardData() {
       if (PermissionsManager.deviceInstallationPermissions?.isB2cInstallationEnabled == false) {
           installationCardVisible.value = false
           return
       }
        viewModelScope.launch {
            fetchShowInstallationCard().collect(InstallationCardCollector(this@DashboardFragmentViewModel))
        }
    }

    /**
     * Starts every card fetch in turn, and each one returns as soon as its coroutine is launched.
     * The WalletDataManager hardInit call, however, runs synchronously at its place in the
     * sequence.
     */
    fun refreshDashboard() {

        dashboardHttpService.fetchDynamicCards()
        fetchDashboardData()
        fetchSubscriptionDashBoardCardData()
        fetchStaticDashBoardBannerData()
        WalletDataManager.getInstance().hardInit()
        fetchVehiclesPerformanceCardData()
        fetchMarketPlaceCardsData()
        fetchIxlevioBenefitCardData()
        fetchShowInstallationCardData()
        notifyCardsInflated()
    }

    /**
     * Either of the two wallet messages sets walletRefreshed to true. The flag is never reset to
     * false here, so observers see true from the first matching event onward.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun listenWalletInitialisation(walletManagerNotifier: WalletManagerNotifier) {
        if (walletManagerNotifier.message.equals("notify_wallet_manager_initialised") || walletManagerNotifier.message.equals(
                "wallet_ui_refresh_success"
            )
        ) {
            walletRefreshed.value = true
        }
    }

    /**
     * Because the subscription is sticky, an event posted before registration is still delivered,
     * and it is removed after handling so it is not delivered again on a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceiveVehicleStatusEvent(vehicleManagerNotifier: VehicleManagerNotifier) {
        if (vehicleManagerNotifier.message == "dashboard_notify_all_vehicle_status_updated_sticky") {
            vehicleStatusUpdated.value = true
        }
        // The event is removed whatever its message is, including messages that did not set the
        // flag.
        EventBus.getDefault().removeStickyEvent(vehicleManagerNotifier)
    }

    /**
     * Records when the dialog was last shown, and shouldShowVerifyNumberDialog measures its
     * six-hour gap from this value.
     */
    fun saveVerifyDialogTimestamp() {
        sharedPrefDeleting.get().putLong(
            "last_timestamp_verify_number_dialog",
            System.currentTimeMillis()
        )
    }

    /**
     * The dialog is shown only for an unverified number and only when more than six hours have
     * passed since the saved timestamp. If no timestamp is stored, the default 0 makes the gap
     * huge, so the first check returns true. Right after saveVerifyDialogTimestamp, the check
     * returns false for the next six hours.
     */
    fun shouldShowVerifyNumberDialog(): Boolean {
        return !sharedPrefDeleting.get()
            .getBoolean("is_phone_no_verified", false) && System.currentTimeMillis() - sharedPrefDeleting.get()
            .getLong("last_timestamp_verify_number_dialog", 0) > TimeUnit.HOURS.toMillis(6)
    }

}
