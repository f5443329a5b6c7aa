/*
 * Builds the ordered list of landing-screen tabs, adding each one only when its feature or
 * permission check passes, and maps tab tags to icons and deeplink screens to tags.
 * getLandingTabList calls the add helpers in a fixed sequence, so the list order follows the call
 * order. Every helper goes through addTabEntry, which resolves the title string and capitalizes
 * it. Tags are plain strings shared by the builder, getTabIcon, getTabForDeeplink and
 * getDefaultTab, so a renamed tag must change in all of them, including the capital T in
 * "tracking_Tab".
 */
package app.landing.navigation

import androidx.annotation.StringRes
import app.dashboard.DashboardFragment
import app.device.dashboard.DeviceDashboardListFragment
import app.dialog.adddocument.DocumentListFragment
import app.drivers.DriversFragment
import app.cardlist.fragment.CardListFragment
import app.landing.LandingTabListItem
import app.ui.tint.capitalizeWords
import app.ui.tint.getAppString
import app.cydania.CydaNiaFragment
import alerts2.AlertsAndSubscriptionsFragment
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.fragment.VehicleListFragment
import com.ixlevio.solbeTo.fragments.MaintenanceFragment
import com.ixlevio.newReports.fragment.ReportsLandingFragment
import geofence3.GeofenceListFragment
import helpdesk.HelpdeskFragment
import subscription.list.SubscriptionListFragment

object LandingNavigationUtil {

    private fun addAlertsTab(list: MutableList<LandingTabListItem>) {
        if (AlertsAndSubscriptionsFragment.isAlertsTabEnabled()) {
            addVisibleTab(list, "alerts_tab", R.string.passbook_alerts)
        }
    }

    private fun addTaltazoTab(list: MutableList<LandingTabListItem>) {
        if (CardListFragment.canShowTaltazoCards()) {
            addVisibleTab(list, "taltazo_tab", R.string.fastags)
        }
    }

    /**
     * Declared suspend, so getLandingTabList is suspend as well and must be called from a
     * coroutine.
     */
    private suspend fun addHomeTab(list: MutableList<LandingTabListItem>) {
        if (DashboardFragment.isDashboardEnabled()) {
            addVisibleTab(list, "home_tab", R.string.home_tab_title)
        }
    }

    private fun addDeviceTab(list: MutableList<LandingTabListItem>) {
        if (DeviceDashboardListFragment.isPortableDevicesEnabled()) {
            addVisibleTab(list, "device_tab", R.string.device_title)
        }
    }

    private fun addDocumentsTab(list: MutableList<LandingTabListItem>) {
        if (DocumentListFragment.isDocumentsEnabled()) {
            addVisibleTab(list, "documents_tab", R.string.documents_title)
        }
    }

    /**
     * The geofence, helpdesk, manage-driver, subscription and profile tabs go through addTab, so
     * their isPrimaryTab is false, unlike the tabs added through addVisibleTab.
     */
    private fun addGeofenceTab(list: MutableList<LandingTabListItem>) {
        if (GeofenceListFragment.hasLocationPermission()) {
            addTab(list, "geofence_tab", R.string.geofence_title)
        }
    }

    private fun addHelpdeskTab(list: MutableList<LandingTabListItem>) {
        if (HelpdeskFragment.isSupportV3Enabled) {
            addTab(list, "helpdesk_tab", R.string.helpdesk_title)
        }
    }

    private fun addMaintenanceTab(list: MutableList<LandingTabListItem>) {
        if (MaintenanceFragment.isMaintenanceAllowed()) {
            addVisibleTab(list, "maintenance_tab", R.string.landing_maintenance_title)
        }
    }

    private fun addManageDriverTab(list: MutableList<LandingTabListItem>) {
        if (DriversFragment.isVerifyAllowed()) {
            addTab(list, "manage_driver_tab", R.string.manage_driver)
        }
    }

    /**
     * Marks the entry as primary. It is used for the home, tracking, vahan info, taltazo, reports,
     * alerts, maintenance, documents and device tabs.
     */
    private fun addVisibleTab(list: MutableList<LandingTabListItem>, tabTag: String, @StringRes tabTitle: Int) {
        addTabEntry(list, tabTag, tabTitle, isPrimaryTab = true)
    }

    /**
     * The profile tab has no gate and is added last, so it is always present and always the final
     * entry.
     */
    private fun addProfileTab(list: MutableList<LandingTabListItem>) {
        addTab(list, "profile_tab", R.string.title_profile)
    }

    private suspend fun addReportsTab(list: MutableList<LandingTabListItem>) {
        if (ReportsLandingFragment.hasReadPermission()) {
            addVisibleTab(list, "reports_tab", R.string.reports_title)
        }
    }

    /**
     * Leaves isPrimaryTab at addTabEntry's default of false.
     */
    private fun addTab(list: MutableList<LandingTabListItem>, tabTag: String, @StringRes tabTitle: Int) {
        addTabEntry(list, tabTag, tabTitle)
    }

    private fun addSubscriptionTab(list: MutableList<LandingTabListItem>) {
        if (SubscriptionListFragment.isFeatureEnabled()) {
            addTab(list, "subscription_list_tab", R.string.subscriptions)
        }
    }

    /**
     * The title is resolved and capitalized once, when the list is built, so the stored string
     * does not follow later resource changes until the list is rebuilt.
     */
    private fun addTabEntry(
        list: MutableList<LandingTabListItem>,
        tabTag: String,
        @StringRes tabTitle: Int,
        isPrimaryTab: Boolean? = false
    ) {
        list.add(LandingTabListItem(tabTag, getAppString(tabTitle).capitalizeWords(), isPrimaryTab = isPrimaryTab))
    }

    private fun addTrackingTab(list: MutableList<LandingTabListItem>) {
        if (VehicleListFragment.hasVehiclePermission()) {
            addVisibleTab(list, "tracking_Tab", R.string.landing_tracking_tab_title)
        }
    }

    private fun addCydaNiaTab(list: MutableList<LandingTabListItem>) {
        if (CydaNiaFragment.isVahanTabEnabled()) {
            addVisibleTab(list, "vahan_info_tab", R.string.landing_vahan_info_title)
        }
    }

    /**
     * Returns the tabs in call order. For example, with only the dashboard and reports checks
     * passing, the result is home_tab, reports_tab, profile_tab. With no check passing, it is
     * profile_tab alone.
     */
    suspend fun getLandingTabList(): List<LandingTabListItem> {
        val tabsToAdd = mutableListOf<LandingTabListItem>()
        addHomeTab(tabsToAdd)
        addTrackingTab(tabsToAdd)
        addCydaNiaTab(tabsToAdd)
        addTaltazoTab(tabsToAdd)
        addReportsTab(tabsToAdd)
        addAlertsTab(tabsToAdd)
        addMaintenanceTab(tabsToAdd)
        addGeofenceTab(tabsToAdd)
        addDocumentsTab(tabsToAdd)
        addDeviceTab(tabsToAdd)
        addManageDriverTab(tabsToAdd)
        addSubscriptionTab(tabsToAdd)
        addHelpdeskTab(tabsToAdd)
        addProfileTab(tabsToAdd)
        return tabsToAdd
    }

    /**
     * The more tab is built separately from getLandingTabList, its title is not passed through
     * capitalizeWords, and it keeps the constructor's default for isPrimaryTab.
     */
    fun createMoreTab() = LandingTabListItem("more_tab", getAppString(R.string.more_v3_tab_title))

    /**
     * Matching is exact and case-sensitive. Any tag not listed falls back to the third-party link
     * icon.
     */
    fun getTabIcon(tabTag: String): Int {
        return when (tabTag) {
            "tracking_Tab" -> R.drawable.ic_tab_tracking_icon
            "home_tab" -> R.drawable.ic_tab_home_icon
            "more_tab" -> R.drawable.ic_tab_more_icon
            "taltazo_tab" -> R.drawable.ic_tab_taltazo_icon
            "subscription_list_tab" -> R.drawable.ic_tab_subscriptions
            "helpdesk_tab" -> R.drawable.ic_tab_helpdesk_icon
            "profile_tab" -> R.drawable.ic_tab_profile_icon
            "reports_tab" -> R.drawable.ic_tab_reports_icon
            "vahan_info_tab" -> R.drawable.ic_tab_vahan_info_icon
            "device_tab" -> R.drawable.ic_tab_devices_icon
            "alerts_tab" -> R.drawable.ic_tab_alerts_icon
            "geofence_tab" -> R.drawable.ic_tab_geofence_icon
            "maintenance_tab" -> R.drawable.ic_tab_maintenance_icon
            "documents_tab" -> R.drawable.ic_tab_documents_icon
            "manage_driver_tab" -> R.drawable.ic_tab_manage_driver_icon
            else -> R.drawable.ic_tab_third_party_link_icon
        }
    }

    /**
     * When the card list screen is accessible the taltazo tab is the default, otherwise the home
     * tab; the "card" deeplink follows the same rule.
     */
    fun getDefaultTab() = if (CardListFragment.canShowTaltazoCards()) "taltazo_tab" else "home_tab"

    /**
     * Unknown screen names fall back to home_tab. The mapping runs no feature check, so "report"
     * gives reports_tab even when hasReadPermission returned false and the tab was never built.
     */
    fun getTabForDeeplink(deeplinkScreen: String): String {
        return when (deeplinkScreen) {
            "device" -> "device_tab"
            "vehicle" -> "tracking_Tab"
            "card" -> getDefaultTab()
            "alerts_and_subscription" -> "alerts_tab"
            "report" -> "reports_tab"
            "vahan_info" -> "vahan_info_tab"
            "helpdesk" -> "helpdesk_tab"
            "documents" -> "documents_tab"
            "maintenance" -> "maintenance_tab"
            else -> "home_tab"
        }
    }
}
