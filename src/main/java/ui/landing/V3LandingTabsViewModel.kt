/*
 * Builds and tracks the landing screen's tabs. initialize loads the tab list, puts up to three
 * primary tabs plus a More tab into visibleTabs, emits them on tabItemsFlow, and keeps the
 * remaining tabs in overflowTabs. Fragments for each tab tag are created separately by resetTabs
 * and looked up by tag through getTabFragment. Tabs built from third-party links live in their own
 * list. Single-shot LiveData report a chosen tab and a request to show the tabs.
 */
package ui.landing

import app.profile.ProfileFragment
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.adddocument.DocumentListFragment
import app.dashboard.DashboardFragment
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R
import com.ixlevio.solbeTo.fragments.MaintenanceFragment
import com.ixlevio.newReports.fragment.ReportsLandingFragment
import dashboard.service.DashboardHttpService
import helpdesk.HelpdeskFragment
import alerts2.AlertsAndSubscriptionsFragment
import app.di2.AppComponent
import javax.inject.Inject
import app.ui.tint.getAppString
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.device.dashboard.DeviceDashboardListFragment
import app.landing.banner.ThirdPartyLink
import viewmodel.SingleLiveEvent
import app.drivers.DriversFragment
import app.cydania.CydaNiaFragment
import app.landing.LandingTabListItem
import app.taltazo.CardsFragment
import app.landing.tabs.LandingFragment
import app.landing.navigation.LandingNavigationUtil
import landing.base.LandingBaseFragment
import landing.tracking.VehicleTrackingFragment
import geofence3.GeofenceListFragment
import subscription.list.SubscriptionListFragment

class V3LandingTabsViewModel : ViewModel() {

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    private var tabsVisibleFlag: Boolean? = null

    @Inject
    lateinit var tabRepository: DashboardHttpService
    var selectedTab: TabLayout.Tab? = null
    var lastSelectedTab: TabLayout.Tab? = null

    /**
     * Carries a tab to open, set by selectTab and addTab.
     */
    private val _tabList = SingleLiveEvent<LandingTabListItem>()
    val tabList: SingleLiveEvent<LandingTabListItem> = _tabList

    private val _tabsVisibleLiveData = SingleLiveEvent<Boolean>()
    val tabsVisibleLiveData: SingleLiveEvent<Boolean> get() = _tabsVisibleLiveData

    /**
     * Cap on primary tabs shown before the added More tab, so visibleTabs holds at most four
     * entries per load.
     */
    private val maxVisibleTabs = 3

    val visibleTabs = ArrayList<LandingTabListItem>()
    val overflowTabs = ArrayList<LandingTabListItem>()
    val thirdPartyTabs = ArrayList<LandingTabListItem>()
    private val tabFragmentsByTag = HashMap<String, LandingBaseFragment>()
    /**
     * Backed by a MutableSharedFlow with no replay, so only collectors subscribed at emission time
     * receive the visible list.
     */
    val tabItemsFlow: SharedFlow<List<LandingTabListItem>> = MutableSharedFlow()


    /**
     * Creates a new fragment instance for every known tag, replacing any earlier ones;
     * getTabFragment finds a fragment only when the requested tabTag equals one of these keys
     * exactly.
     */
    private fun registerTabFragments() {
        tabFragmentsByTag["home_tab"] =
            DashboardFragment.newInstance()
        tabFragmentsByTag["vahan_info_tab"] =
            CydaNiaFragment.newInstance()
        tabFragmentsByTag["tracking_Tab"] =
            VehicleTrackingFragment.create()
        tabFragmentsByTag["reports_tab"] =
            ReportsLandingFragment.newInstance()
        tabFragmentsByTag["documents_tab"] =
            DocumentListFragment.newInstance()
        tabFragmentsByTag["maintenance_tab"] =
            MaintenanceFragment.newInstance()
        tabFragmentsByTag["alerts_tab"] =
            AlertsAndSubscriptionsFragment.newInstance()
        tabFragmentsByTag["device_tab"] =
            DeviceDashboardListFragment.newInstance()
        tabFragmentsByTag["more_tab"] =
            LandingFragment.newInstance()
        tabFragmentsByTag["taltazo_tab"] =
            CardsFragment.newInstance()
        tabFragmentsByTag["geofence_tab"] =
            GeofenceListFragment.create()


        tabFragmentsByTag["manage_driver_tab"] =
            DriversFragment.newInstance(getAppString(R.string.manage_driver))

        tabFragmentsByTag["profile_tab"] =
            ProfileFragment.create()
        // The helpdesk fragment receives an entry_source argument set to source_landing_activity.
        tabFragmentsByTag["helpdesk_tab"] =
            HelpdeskFragment.newInstance(Bundle().apply {
                putString("entry_source", "source_landing_activity")
            })

        tabFragmentsByTag["subscription_list_tab"] =
            SubscriptionListFragment.newInstance()

    }

    /**
     * For example, with five primary tabs the first three are taken and More is appended, giving
     * four entries; with one primary tab, two entries. Tabs whose isPrimaryTab is null or false
     * are never shown here.
     */
    private suspend fun filterAndEmitVisibleTabs(tabs: List<LandingTabListItem>) {
        val primaryTabs = tabs.filter { it.isPrimaryTab == true }

        visibleTabs.addAll(primaryTabs.subList(0, minOf(primaryTabs.size, maxVisibleTabs)))
        visibleTabs.add(LandingNavigationUtil.createMoreTab())

        (tabItemsFlow as? MutableSharedFlow<List<LandingTabListItem>>)?.emit(visibleTabs)
    }

    /**
     * Skips as many leading entries of the full list as there are primary tabs shown, capped at
     * three. With one primary tab plus More, size 2 gives startIndex min(1, 3) = 1, so overflow
     * holds tabs[1] onward. An empty list gives startIndex 0 and no overflow.
     */
    private fun collectOverflowTabs(tabs: List<LandingTabListItem>) {
        val startIndex = minOf(visibleTabs.size - 1, maxVisibleTabs)
        overflowTabs.addAll(tabs.subList(startIndex, tabs.size))
    }

    /**
     * Visible tabs must be filled first because the overflow start index is derived from
     * visibleTabs.size.
     */
    private fun initTabFragmentsAndLists() {
        viewModelScope.launch {
            val tabs = LandingNavigationUtil.getLandingTabList()
            filterAndEmitVisibleTabs(tabs)
            collectOverflowTabs(tabs)
        }
    }

    /**
     * Only tags found in overflowTabs are posted; visible or unknown tags are ignored.
     */
    fun selectTab(tabTag: String) {
        val selectedItem = findOverflowTab(tabTag)
        selectedItem?.let {
            _tabList.postValue(it)
        }
    }

    /**
     * Rebuilds the list from scratch; entries missing a name or url are skipped, and the name
     * serves as both tag and title. A null dataList leaves the list empty.
     */
    fun updateThirdPartyTabs(thirdPartyLinkResponse: ThirdPartyLink) {
        thirdPartyTabs.clear()
        thirdPartyLinkResponse.dataList?.forEach { linkData ->
            val name = linkData.name
            val url = linkData.url
            if (name != null && url != null) {
                thirdPartyTabs.add(
                    LandingTabListItem(
                        tabTag = name,
                        tabTitle = name,
                        deeplinkUrl = url,
                        isPrimaryTab = false
                    )
                )
            }
        }
    }

    fun enableTabsVisibility() {
        _tabsVisibleLiveData.postValue(true)
    }

    /**
     * Returns null for an unregistered tag, which is every tag until resetTabs has registered the
     * fragments.
     */
    fun getTabFragment(tabTag: String): LandingBaseFragment? =
        tabFragmentsByTag.takeIf { it.containsKey(tabTag) }?.get(tabTag)

    /**
     * Returns -1 when the tag is not among the visible tabs.
     */
    fun indexOfTab(tabTag: String): Int {
        return visibleTabs.indexOfFirst { it.tabTag == tabTag }
    }

    fun findOverflowTab(tabTag: String): LandingTabListItem? {
        return overflowTabs.find { it.tabTag == tabTag }
    }

    fun hasVisibleTab(tabTag: String): Boolean {
        return visibleTabs.any { it.tabTag == tabTag }
    }

    fun isTabVisible(tag: String?): Boolean {
        if (tag == null) return true // A missing tag counts as visible
        return hasVisibleTab(tag)
    }

    /**
     * Assigns the value directly instead of posting it as selectTab does.
     */
    fun addTab(landingTabListItem: LandingTabListItem) {
        _tabList.value = landingTabListItem
    }

    /**
     * Discards existing fragments and creates fresh ones for every tag; getTabFragment depends on
     * this having run.
     */
    fun resetTabs() {
        tabFragmentsByTag.clear()
        registerTabFragments()
    }

    /**
     * Only records the flag; tabsVisibleLiveData is driven by enableTabsVisibility.
     */
    fun setTabsVisible(shouldShowTabs: Boolean) {
        tabsVisibleFlag = shouldShowTabs
    }
    /**
     * The loading runs in a coroutine on viewModelScope, so visibleTabs and overflowTabs are
     * filled only once it completes, not when this call returns.
     */
    fun initialize(){
        initTabFragmentsAndLists()
    }
}
