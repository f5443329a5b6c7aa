/*
 * Holds the driver's wallets as a lazily created singleton and fills them from three sources:
 * wallets cached in DriverLocalStore, the wallet flow from DashboardHttpService collected by the
 * job that onInit starts, and DashboardEventMessage events handled on the main thread. Both list
 * loads go through refreshData, which stores the wallets in memory and in DriverLocalStore and
 * posts a WalletManagerNotifier event. Single-wallet events use updateData instead. destroyManager
 * unregisters from the bus, cancels the job and drops the singleton.
 */
package com.ixlevio.common.manager.data

import app.di2.AppComponent
import app.ui.tint.registerToBus
import app.dashboard.events.DashboardEventMessage
import com.ixlevio.common.manager.BaseDataManager
import com.ixlevio.common.manager.BaseManager
import com.ixlevio.common.manager.DriverLocalStore
import com.ixlevio.common.manager.InitialisingEvent
import com.ixlevio.initlializer.notify.WalletManagerNotifier
import com.ixlevio.landing.dashboard.model.wallet.Wallet
import dashboard.service.DashboardHttpService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletDataManager private constructor() : BaseDataManager<Wallet>() {
    private var initJob: Job? = null

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    @Inject
    lateinit var dashboardHttpService: DashboardHttpService

    init {
        AppComponent.getInstance().getComponent().inject(this)
        // Registering here lets onEventReceived get dashboard events from the moment the singleton
        // exists.
        registerToBus()
    }

    companion object {
        @Volatile
        private var instance: WalletDataManager? = null

        @JvmStatic
        fun getInstance(): WalletDataManager = getOrCreate()

        @JvmStatic
        fun getOrCreate(): WalletDataManager {
            return instance ?: synchronized(WalletDataManager::class.java) {
                instance ?: WalletDataManager().also { instance = it }
            }
        }
    }

    override fun provideDependencies(): MutableList<BaseManager> {
        return mutableListOf()
    }

    override fun provideInitialisingEvent(): InitialisingEvent {
        return InitialisingEvent("wallet_data_manager_initialised", this)
    }

    override fun getAndFetch(uniqueId: String): Wallet? {
        dashboardHttpService.fetchWalletByType(uniqueId)
        // The value returned is whatever is stored under the id when this line runs, and the
        // fetch's result is not read here. A non-numeric uniqueId makes toInt throw
        // NumberFormatException.
        return getById(uniqueId.toInt())
    }

    override fun onInit(): Boolean {
        initJob = CoroutineScope(defaultDispatcher).launch {
            val cachedData = DriverLocalStore.getInstance().getWallets()
            if (!isInitialised()) {
                if (cachedData.isNotEmpty()) {
                    // Marking the manager initialised before refreshData makes the cached load
                    // post the UI refresh event instead of the initialised one.
                    setInitialised(true)
                    refreshData(cachedData)
                }
            }
            // Collecting with no action still runs the map in getWalletsFlow, so each emission
            // updates the stored wallets. The job stays here until the flow completes or
            // destroyManager cancels it.
            getWalletsFlow().collect()
        }
        return false
    }

    val walletsFlow: Flow<List<Wallet>>
        /**
         * Each read builds a new flow, and collecting it also refreshes the stored wallets.
         */
        @JvmName("walletsFlow") get() = getWalletsFlow()

    val dataList: List<Wallet>
        @JvmName("dataList") get() = getDataList()

    fun getWalletsFlow(): Flow<List<Wallet>> {
        return dashboardHttpService.fetchWallet(2).map {
            val walletList = arrayListOf<Wallet>()
            // Only the single wallet in data is taken, so the emitted list holds zero or one
            // wallet.
            it.data?.let { wallet -> walletList.add(wallet) }
            // Without a wallet in the response the stored wallets are refreshed instead
            refreshData(if (walletList.isEmpty()) getDataList() else walletList)
            walletList
        }
    }

    private fun notifyWalletUiRefresh() {
        EventBus.getDefault().post(WalletManagerNotifier("wallet_ui_refresh_success"))
    }

    private suspend fun refreshData(walletList: List<Wallet>) {
        withContext(defaultDispatcher) {
            updateAllData(walletList)
            DriverLocalStore.getInstance().saveWallets(walletList)
            // The first load to reach this point posts the initialised event, and every later load
            // posts the UI refresh event.
            if (!isInitialised()) {
                EventBus.getDefault().post(WalletManagerNotifier("notify_wallet_manager_initialised"))
            } else {
                notifyWalletUiRefresh()
            }
            setInitialised(true)
        }
    }

    fun getDataList(): List<Wallet> {
        return getAllData().filterNotNull()
    }

    fun getById(id: Int): Wallet? {
        return getDataObject(id.toString())
    }

    fun getByUniqueIdOrNull(uniqueId: String?): Wallet? {
        return uniqueId?.let { getDataObject(it) }
    }

    override fun destroyManager() {
        unRegisterEventBus()
        initJob?.cancel()
        instance = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(dashboardEventBus: DashboardEventMessage) {
        if (dashboardEventBus.message == "dashboard_wallet_refreshed") {
            (dashboardEventBus.`object` as? Wallet)?.let {
                updateData(it)
                notifyWalletUiRefresh()
            }
        } else if (dashboardEventBus.message == "dashboard_wallet_failure") {
            // Failures are forwarded under a new message with the same payload, and the stored
            // wallets are left unchanged.
            EventBus.getDefault().post(DashboardEventMessage("wallet_ui_refresh_failure", dashboardEventBus.`object`))
        }
    }
}
