/*
 * Hosts the landing screen: a tabbed ViewPager2 fed by TabPagerAdapter, a toolbar three-dot item
 * that drops down a CustomPowerMenu overflow, and floating and bottom-bar buttons that fragments
 * drive through the overridden base-class hooks. onCreate inflates the binding, sets each overflow
 * dot from ViewVersionRegistry (which also builds the lazy menu), then wires pager, tabs and
 * mediator. onCreateOptionsMenu captures the three-dot item and prunes overflow entries by feature
 * checks. Picking an overflow entry navigates, saves a view version for its key and hides its dot.
 * Expanding search disables swiping and hides the three-dot item until collapse.
 */
package com.ixlevio.landing.landingdashboard

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment2
import com.skydoves.powermenu.CustomPowerMenu
import com.ixlevio.landing.common.model.RequestDemoCtaModel
import com.ixlevio.solbeTo.fragments.MaintenanceFragment
import com.ixlevio.newReports.fragment.ReportsLandingFragment
import alerts2.AlertsAndSubscriptionsFragment
import app.analytics.Analytics
import app.landing.banner.ThirdPartyLink
import landing.base.LandingBaseFragment
import app.cardlist.fragment.CardListFragment
import app.dashboard.DashboardFragment
import app.binding.LandingBinding
import app.binding.ProceedLoaderBinding
import app.deeplink.ActivityNavigator
import app.device.dashboard.DeviceDashboardListFragment
import app.dialog.adddocument.DocumentListFragment
import app.drivers.DriversFragment
import app.taltazo.CardsFragment
import geofence3.GeofenceListFragment
import helpdesk.HelpdeskFragment
import app.helpers.DimensionUtils
import app.helpers.KeyboardUtils
import app.helpers.UserUtil
import app.landing.BaseLandingNavigationActivity
import app.ui.menu.CustomMenuAdapter
import app.ui.menu.CustomMenuItem
import app.ui.menu.ViewVersionRegistry
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnMenuItemClickListener
import subscription.list.SubscriptionListFragment
import landing.tabs.TabPagerAdapter
import landing.tracking.VehicleTrackingFragment
import app.ui.tint.setActivityTheme
import app.ui.tint.setMenuItemIcon
import app.ui.tint.setSwipeSensitivity
import app.ui.tint.show
import extensions.showIf
import app.ui.tint.toUpperLocale
import app.cydania.CydaNiaFragment
import viewmodel.MenuItemType

// ── Constants ────────────────────────────────────────────────────────────────
private const val HOME_OVERFLOW_GEOFENCE_NAME = "HOME_OVERFLOW_GEOFENCE_NAME"
/**
 * These keys and the one above are ViewVersionRegistry keys, one per overflow entry;
 * HOME_OVERFLOW_NAME tracks the three-dot icon itself rather than an entry.
 */
private const val HOME_OVERFLOW_NOTIFICATION_NAME = "HOME_OVERFLOW_NOTIFICATION_NAME"
private const val HOME_OVERFLOW_HELPDESK_NAME = "HOME_OVERFLOW_HELPDESK_NAME"
private const val HOME_OVERFLOW_MANAGE_DRIVER_NAME = "HOME_OVERFLOW_MANAGE_DRIVER_NAME"
private const val HOME_OVERFLOW_SUBSCRIPTION_NAME = "HOME_OVERFLOW_SUBSCRIPTION_NAME"
private const val HOME_OVERFLOW_PROFILE_NAME = "HOME_OVERFLOW_PROFILE_NAME"
private const val HOME_OVERFLOW_NAME = "HOME_OVERFLOW_NAME"

/**
 * Tags stored on each TabLayout.Tab by getTabTag; note TAB_TAG_TRACKING is spelled with a capital
 * T, so any comparison against it must match that exact case.
 */
private const val TAB_TAG_HOME = "home_tab"
private const val TAB_TAG_TRACKING = "tracking_Tab"
private const val TAB_TAG_REPORTS = "reports_tab"
private const val TAB_TAG_VAHAN = "vahan_info_tab"
private const val TAB_TAG_MAINTENANCE = "maintenance_tab"
private const val TAB_TAG_DEVICES = "device_tab"
private const val TAB_TAG_DOCUMENTS = "documents_tab"
private const val TAB_TAG_ALERTS = "alerts_tab"
private const val TAB_TAG_TALTAZO = "taltazo_tab"

/**
 * Used as the ViewPager2 offscreenPageLimit, so up to 4 pages on each side of the current one stay
 * alive.
 */
private const val TAB_COUNT = 4
private const val SOURCE_LANDING_ACTIVITY = "source_landing_activity"

/**
 * The same id names the options-menu item and, through findViewById, the anchor view the power
 * menu drops down from.
 */
private const val POPUP_TAB_ID = R.id.action_three_dots

// ─────────────────────────────────────────────────────────────────────────────

class LandingActivity : BaseLandingNavigationActivity(),
    MenuItem.OnActionExpandListener,
    TabLayout.OnTabSelectedListener {

    /**
     * Null until onCreate; every UI hook reaches views through ?. so a call made before inflation
     * does nothing.
     */
    private var binding: LandingBinding? = null
    /**
     * Points at the bottom bar included in binding (layoutBottomBar); the service button hooks act
     * on it.
     */
    private var serviceBinding: ProceedLoaderBinding? = null
    /**
     * Created in setupViewPager and nulled in onDestroy, after which hooks that need it return
     * early or fall back to page 0.
     */
    private var pagerAdapter: TabPagerAdapter? = null

    private var selectedTab: TabLayout.Tab? = null
    /**
     * Returned from handleActivityTouch, so while true the pager's touch listener consumes every
     * event.
     */
    private var userInputDisabled = false
    private var searchExpanded = false

    /**
     * Captured in onCreateOptionsMenu; before that, visibility and icon updates on it are skipped.
     */
    private var threeDotMenuItem: MenuItem? = null
    private var optionsMenu: Menu? = null

    // ── Power menu (lazy) ────────────────────────────────────────────────────

    private val powerMenu: CustomPowerMenu<CustomMenuItem, CustomMenuAdapter> by lazy {
        // Built on first access, which happens in onCreate through updateOverflowTitles. The six
        // fixed entries go in this order, and the width is half the screen, e.g. 1080 px gives
        // 540.
        CustomPowerMenu.Builder(this, CustomMenuAdapter())
            .addItem(notificationItem)
            .addItem(geofenceItem)
            .addItem(manageDriverItem)
            .addItem(subscriptionsItem)
            .addItem(helpdeskItem)
            .addItem(profileItem)
            .setWidth(DimensionUtils.getScreenWidth() / 2)
            .setShowBackground(false)
            .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
            .setMenuRadius(10.0f)
            .setMenuShadow(10.0f)
            .build()
    }

    // ── Overflow menu items (lazy) ───────────────────────────────────────────

    private val profileItem by lazy {
        // Every entry shares the same dot drawable. The title string doubles as the key the click
        // listener matches on, so editing one of these string resources changes which branch
        // handles the entry.
        CustomMenuItem(ContextCompat.getDrawable(this, R.drawable.circle_red_white_border), getString(R.string.title_profile))
    }
    private val subscriptionsItem by lazy {
        CustomMenuItem(ContextCompat.getDrawable(this, R.drawable.circle_red_white_border), getString(R.string.subscriptions))
    }
    private val geofenceItem by lazy {
        CustomMenuItem(ContextCompat.getDrawable(this, R.drawable.circle_red_white_border), getString(R.string.geofence_title))
    }
    private val manageDriverItem by lazy {
        CustomMenuItem(ContextCompat.getDrawable(this, R.drawable.circle_red_white_border), getString(R.string.manage_driver))
    }
    private val helpdeskItem by lazy {
        CustomMenuItem(ContextCompat.getDrawable(this, R.drawable.circle_red_white_border), getString(R.string.helpdesk_title))
    }
    private val notificationItem by lazy {
        CustomMenuItem(ContextCompat.getDrawable(this, R.drawable.circle_red_white_border), getString(R.string.notification))
    }

    // ── Overflow menu click listener ─────────────────────────────────────────

    private val menuItemListener = OnMenuItemClickListener<CustomMenuItem> { itemPosition, item ->
        powerMenu.dismiss()
        // Entries are matched by title ignoring case, not by itemPosition. Anything that matches
        // no fixed title, such as a server link added in handleLandingData, opens its url. A
        // server link named like a fixed entry would run that entry's branch instead.
        when {
            item.title.equals(getString(R.string.title_profile), ignoreCase = true) -> {
                activityNavigator.openViewProfile(this)
                // Profile stores version 2 while the other entries store 0; what isNewView later
                // reports for each value is decided by ViewVersionRegistry.
                ViewVersionRegistry.getOrCreateInstance().saveViewVersion(HOME_OVERFLOW_PROFILE_NAME, 2)
                profileItem.setDotVisible(false)
                Analytics.logEvent("App_SideDraw_ProfileTab_click", provider = Analytics.Provider.FIREBASE)
            }
            item.title.equals(getString(R.string.geofence_title), ignoreCase = true) -> {
                activityNavigator.openGeofences(this)
                ViewVersionRegistry.getOrCreateInstance().saveViewVersion(HOME_OVERFLOW_GEOFENCE_NAME, 0)
                geofenceItem.setDotVisible(false)
                Analytics.logEvent("App_SideDraw_GeofenceTab_click", provider = Analytics.Provider.FIREBASE)
            }
            item.title.equals(getString(R.string.manage_driver), ignoreCase = true) -> {
                activityNavigator.openDriverFragment(this)
                ViewVersionRegistry.getOrCreateInstance().saveViewVersion(HOME_OVERFLOW_MANAGE_DRIVER_NAME, 0)
                manageDriverItem.setDotVisible(false)
                Analytics.logEvent("App_SideDraw_DriverTab_click", provider = Analytics.Provider.FIREBASE)
            }
            item.title.equals(getString(R.string.helpdesk_title), ignoreCase = true) -> {
                // Helpdesk and notifications go through the static ActivityNavigator, while the
                // other entries use the inherited activityNavigator instance.
                ActivityNavigator.openHelpdesk(null, this, SOURCE_LANDING_ACTIVITY, null)
                ViewVersionRegistry.getOrCreateInstance().saveViewVersion(HOME_OVERFLOW_HELPDESK_NAME, 0)
                helpdeskItem.setDotVisible(false)
                Analytics.logEvent("App_SideDraw_HelpDesk_click", provider = Analytics.Provider.FIREBASE)
            }
            item.title.equals(getString(R.string.notification), ignoreCase = true) -> {
                // Unlike the other branches, this one logs before navigating.
                Analytics.logEvent("app_notifcenter_open", null, Analytics.Provider.FIREBASE)
                ActivityNavigator.openNotificationCenter(this)
                ViewVersionRegistry.getOrCreateInstance().saveViewVersion(HOME_OVERFLOW_NOTIFICATION_NAME, 0)
                notificationItem.setDotVisible(false)
            }
            item.title.equals(getString(R.string.subscriptions), ignoreCase = true) -> {
                activityNavigator.openSubscriptionsView(this)
                ViewVersionRegistry.getOrCreateInstance().saveViewVersion(HOME_OVERFLOW_SUBSCRIPTION_NAME, 0)
                subscriptionsItem.setDotVisible(false)
            }
            else -> activityNavigator.openUrlInBrowser(this, item.url, false)
        }
    }

    // ── MenuItem.OnActionExpandListener ──────────────────────────────────────

    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        (currentFragment() as? BaseFragment2)?.onMenuItemActionExpand()
        // The current fragment is told first, then pager swiping is turned off and the three-dot
        // item hidden, so the overflow can't be opened while searching.
        setUserInputDisabled(true)
        threeDotMenuItem?.isVisible = false
        searchExpanded = true
        return true
    }

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        (currentFragment() as? BaseFragment2)?.onMenuItemActionCollapse()
        searchExpanded = false
        setUserInputDisabled(false)
        // Re-reads every dot from the registry and re-sets the click listener before the three-dot
        // item returns.
        updateOverflowTitles()
        threeDotMenuItem?.isVisible = true
        return true
    }

    // ── TabLayout.OnTabSelectedListener ──────────────────────────────────────

    override fun onTabSelected(tab: TabLayout.Tab?) {
        setSelectedTab(tab)
        if (tab != null) {
            // The fragment comes from createFragment at the tab's position; only
            // LandingBaseFragment results reach whenTabSelected, while other tabs just update
            // selectedTab.
            val fragment = pagerAdapter?.createFragment(tab.getPosition()) as? LandingBaseFragment
            if (fragment != null) whenTabSelected(tab, fragment = fragment)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Hides the keyboard only when leaving the last tab, e.g. 5 pages means position 4. If
        // both tab and adapter are null the check is null == null and still passes.
        if (tab?.getPosition() == pagerAdapter?.itemCount?.minus(1)) {
            KeyboardUtils.hideKeyboard(binding?.root, this)
        }
        super.onTabUnselected(tab)
    }

    // ── Overrides ────────────────────────────────────────────────────────────

    override fun handleLandingData(thirdPartyLink: ThirdPartyLink) {
        // A null success counts as failure; failure, a null list or an empty list leaves the
        // current menu untouched.
        if (thirdPartyLink.success != true) return
        val items = thirdPartyLink.dataList ?: return
        if (items.isEmpty()) return

        // The menu is rebuilt from scratch, so repeated calls don't stack server links; the fixed
        // entries return in the builder's order.
        powerMenu.clearItems()
        powerMenu.addItemList(
            listOf(notificationItem, geofenceItem, manageDriverItem, subscriptionsItem, helpdeskItem, profileItem)
        )
        items.forEach { serverItem ->
            val title = serverItem.name ?: return@forEach
            CustomMenuItem(
                dot = ContextCompat.getDrawable(this, R.drawable.circle_red_white_border),
                title = title,
                url = serverItem.url
            ).apply { setDotVisible(false) }
                .also { powerMenu.addItem(it) }
        }
        // Needed again because clearItems and addItemList restored any fixed entries the feature
        // checks had removed.
        refreshMenuItems()
    }

    override fun openTaltazoList() {
        val adapter = pagerAdapter ?: return
        // If findFragmentPosition gives null the pager goes to page 0 with smooth scrolling.
        binding?.landingViewPager?.pager?.setCurrentItem(adapter.findFragmentPosition() ?: 0, true)
    }

    override fun updateNotificationCount(countString: String) {
        // Defers the subtitle change until the activity is at least started; an empty count
        // becomes null.
        lifecycleScope.launchWhenStarted {
            notificationItem.subTitle = countString.ifEmpty { null }
        }
    }

    override fun onWalletInitialised() {
        // Rewrites the title TextView in the custom tab view built by createTabView; no-op without
        // an adapter or position.
        val position = pagerAdapter?.findFragmentPosition() ?: return
        binding?.toolbar?.tabLayout?.getTabAt(position)?.getCustomView()
            ?.findViewById<TextView>(R.id.item_title)
            ?.text = getCardsTabName()
    }

    override fun handleBack() {
        // Selects the first tab and records it in selectedTab; nothing happens if the tab layout
        // or tab is missing.
        binding?.toolbar?.tabLayout?.getTabAt(0)?.also { tab ->
            tab.select()
            selectedTab = tab
        }
    }

    override fun setArrowIcon(resId: Int) {
        binding?.tvNewAlerts?.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
    }

    /**
     * True only while the pager shows page 0; with no binding the comparison is null == 0, so it
     * returns false, never null.
     */
    override fun isBackNavigationBlocked(): Boolean? =
        binding?.landingViewPager?.pager?.currentItem == 0

    /**
     * Toggles visibility of cvNewAlerts through showIf, not its enabled state.
     */
    override fun setFabEnabled(enabled: Boolean) {
        binding?.cvNewAlerts?.showIf(enabled)
    }

    override fun setFabVisible(visible: Boolean) {
        binding?.createSubscriptionFab?.showIf(visible)
    }

    override fun setMapFabVisible(visible: Boolean) {
        if (visible) binding?.mapOpenFab?.show() else binding?.mapOpenFab?.hide()
    }

    override fun showDemoCta(cta: RequestDemoCtaModel) {
        binding?.noTrackingDeviceStickyButton?.setDeeplinkCta(cta)
    }

    override fun setTrackingFabVisible(visible: Boolean) {
        binding?.noTrackingDeviceStickyButton?.showIf(visible)
    }

    override fun showSnackBarAfterInAppUpdateCompletion(
        snackBarTitle: String,
        centralTextId: Int,
        actionCallback: () -> Unit
    ) {
        // Deferred until the activity is at least created; the indefinite snackbar stays until its
        // action runs actionCallback or it is dismissed.
        lifecycleScope.launchWhenCreated {
            binding?.root?.let { root ->
                Snackbar.make(root, snackBarTitle, Snackbar.LENGTH_INDEFINITE)
                    .setAction(centralTextId) { actionCallback.invoke() }
                    .show()
            }
        }
    }

    override fun setTrackingFabListener(ixdeTixClicklistener: View.OnClickListener) {
        binding?.mapOpenFab?.setOnClickListener(ixdeTixClicklistener)
    }

    override fun setAlertsFabListener(createSubscriptionClickListener: View.OnClickListener) {
        binding?.createSubscriptionFab?.setOnClickListener(createSubscriptionClickListener)
    }

    override fun addActionButton(addServiceString: String, serviceRecordButtonClickListener: View.OnClickListener) {
        // Configures the bottom bar's confirm button; like addScheduleButton, it does nothing
        // before onCreate since serviceBinding is still null.
        serviceBinding?.confirmBtn?.apply {
            text = addServiceString
            setOnClickListener(serviceRecordButtonClickListener)
            isAllCaps = false
        }
    }

    override fun addScheduleButton(serviceScheduleString: String, serviceScheduleButtonClickListener: View.OnClickListener) {
        serviceBinding?.cancelTv?.apply {
            text = serviceScheduleString
            isAllCaps = false
            setOnClickListener(serviceScheduleButtonClickListener)
        }
    }

    /**
     * Affects only the confirm button; the schedule button keeps its visibility.
     */
    override fun setServiceWritable(isWritable: Boolean) {
        serviceBinding?.confirmBtn?.showIf(isWritable)
    }

    override fun setMaintenanceFab(visible: Boolean) {
        binding?.cvServiceButtonBar?.showIf(visible)
    }

    override fun selectTabByName(tabTag: String) {
        // An unknown tag or a missing adapter lands on page 0.
        binding?.landingViewPager?.pager?.setCurrentItem(pagerAdapter?.getTabPositions()?.get(tabTag) ?: 0, true)
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before inflation so the inflated views use it, and binding must
        // exist before setupViewPager, which reaches the pager and tab layout through it.
        setActivityTheme(R.style.LocoColorHighlightTheme)
        binding = LandingBinding.inflate(layoutInflater)
        serviceBinding = binding?.layoutBottomBar
        setContentView(binding?.root)
        // Also forces the lazy powerMenu to build and registers menuItemListener on it.
        updateOverflowTitles()
        setupToolbar("", false)
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.bg_toolbar_icon_and_text))
        setupViewPager()
        handleDeeplinkResume()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.landing_menu, menu)
        // Stores the menu too; threeDotMenuItem stays null if the menu is null.
        threeDotMenuItem = menu?.findItem(POPUP_TAB_ID).also { optionsMenu = menu }
        // Drops overflow entries whose feature checks fail now that the menu exists.
        refreshMenuItems()
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        super.onPrepareOptionsMenu(menu)
        // Runs on every menu preparation, resetting the icon from the registry's new-view flag.
        updateThreeDotVisibility()
        return true
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        // Logs the same event name that onOptionsItemSelected logs for the three-dot press.
        Analytics.logEvent("App_SideDraw_ThreeDot_click", provider = Analytics.Provider.FIREBASE)
        return super.onMenuOpened(featureId, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == POPUP_TAB_ID) {
            Analytics.logEvent("App_SideDraw_ThreeDot_click", provider = Analytics.Provider.FIREBASE)
            // On the first press while the overflow counts as new, version 1 is saved under
            // HOME_OVERFLOW_NAME and the icon is redrawn with the flag false.
            powerMenu.showAsDropDown(findViewById<View>(POPUP_TAB_ID))
            val registry = ViewVersionRegistry.getOrCreateInstance()
            if (registry.isNewView(HOME_OVERFLOW_NAME)) {
                registry.saveViewVersion(HOME_OVERFLOW_NAME, 1)
                threeDotMenuItem?.setMenuItemIcon(MenuItemType.THREE_DOT, this, false)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the adapter's tabs after the base teardown and drops the reference, so later
        // hooks see null.
        pagerAdapter?.clearTabs()
        pagerAdapter = null
    }

    // ── Private helpers ───────────────────────────────────────────────────────

    private fun handleActivityTouch(event: MotionEvent): Boolean {
        // Any finger lift notifies tab unselection; the return value decides consumption, so while
        // input is disabled the pager ignores touches.
        if (event.action == MotionEvent.ACTION_UP) notifyTabUnselected()
        return userInputDisabled
    }

    private fun getTabTag(position: Int): String {
        // CardsFragment gets the taltazo tag only when canShowTaltazoCards is true, otherwise the
        // home tag, as do unmatched fragments.
        val fragment = pagerAdapter?.getFragments()?.get(position)
        return when (fragment) {
            is DashboardFragment -> TAB_TAG_HOME
            is CardsFragment -> if (CardListFragment.canShowTaltazoCards()) TAB_TAG_TALTAZO else TAB_TAG_HOME
            is VehicleTrackingFragment -> TAB_TAG_TRACKING
            is ReportsLandingFragment -> TAB_TAG_REPORTS
            is CydaNiaFragment -> TAB_TAG_VAHAN
            is DocumentListFragment -> TAB_TAG_DOCUMENTS
            is MaintenanceFragment -> TAB_TAG_MAINTENANCE
            is AlertsAndSubscriptionsFragment -> TAB_TAG_ALERTS
            is DeviceDashboardListFragment -> TAB_TAG_DEVICES
            else -> TAB_TAG_HOME
        }
    }

    private fun createTabView(position: Int): View {
        // Inflated with no parent. Cards tabs take their title from the adapter, several labels
        // are uppercased, and unmatched fragments get an empty label; SubscriptionListFragment has
        // a label here but no tag branch in getTabTag, so it is tagged home.
        val tabView = layoutInflater.inflate(R.layout.tab_custom_layout, null)
        val title = tabView.findViewById<TextView>(R.id.item_title)
        val label = when (val fragment = pagerAdapter?.getFragments()?.get(position)) {
            is DashboardFragment -> getString(R.string.landing_dash_title)
            is CardsFragment -> pagerAdapter?.getTabTitles()?.get(position)
            is VehicleTrackingFragment -> getString(R.string.landing_tracking_tab_title).toUpperLocale()
            is ReportsLandingFragment -> getString(R.string.reports_title).toUpperLocale()
            is CydaNiaFragment -> getString(R.string.landing_vahan_info_title)
            is DocumentListFragment -> getString(R.string.documents_title).toUpperLocale()
            is MaintenanceFragment -> getString(R.string.landing_maintenance_title)
            is AlertsAndSubscriptionsFragment -> getString(R.string.passbook_alerts).toUpperLocale()
            is DeviceDashboardListFragment -> getString(R.string.device_title).toUpperLocale()
            is SubscriptionListFragment -> getString(R.string.subscriptions).toUpperLocale()
            else -> ""
        }
        title.text = label
        return tabView
    }

    private fun setupViewPager() {
        // Tabs are populated before the adapter is handed to the pager.
        pagerAdapter = TabPagerAdapter(this).also { it.populateTabs() }
        binding?.landingViewPager?.pager?.also { viewPager ->
            viewPager.show()
            viewPager.setSwipeSensitivity()
            viewPager.adapter = pagerAdapter
            // Sends every pager touch through handleActivityTouch, whose result decides whether
            // the pager sees it.
            viewPager.setOnTouchListener { _, event -> handleActivityTouch(event) }
            viewPager.offscreenPageLimit = TAB_COUNT
            binding?.toolbar?.tabLayout?.also { tabLayout ->
                tabLayout.addOnTabSelectedListener(this@LandingActivity)
                // The mediator sets each tab's text and tag; tabs exist only after attach, which
                // is why the custom-view loop runs afterwards over tabCount.
                TabLayoutMediator(tabLayout, viewPager) { currentTab, position ->
                    currentTab.setText(pagerAdapter?.getTabTitles()?.get(position))
                    currentTab.setTag(getTabTag(position))
                }.attach()
                viewPager.registerOnPageChangeCallback(PageSelectListener(viewPager))
                repeat(tabLayout.tabCount) { position ->
                    tabLayout.getTabAt(position)?.setCustomView(createTabView(position))
                }
            }
        }
    }

    private fun updateOverflowTitles() {
        // Each dot mirrors the registry's new-view flag for that entry's key.
        profileItem.setDotVisible(ViewVersionRegistry.getOrCreateInstance().isNewView(HOME_OVERFLOW_PROFILE_NAME))
        geofenceItem.setDotVisible(ViewVersionRegistry.getOrCreateInstance().isNewView(HOME_OVERFLOW_GEOFENCE_NAME))
        manageDriverItem.setDotVisible(ViewVersionRegistry.getOrCreateInstance().isNewView(HOME_OVERFLOW_MANAGE_DRIVER_NAME))
        helpdeskItem.setDotVisible(ViewVersionRegistry.getOrCreateInstance().isNewView(HOME_OVERFLOW_HELPDESK_NAME))
        notificationItem.setDotVisible(ViewVersionRegistry.getOrCreateInstance().isNewView(HOME_OVERFLOW_NOTIFICATION_NAME))
        subscriptionsItem.setDotVisible(ViewVersionRegistry.getOrCreateInstance().isNewView(HOME_OVERFLOW_SUBSCRIPTION_NAME))
        // It is re-set on every call, which is harmless.
        powerMenu.setOnMenuItemClickListener(menuItemListener)
    }

    private fun refreshMenuItems() {
        // Helpdesk and subscriptions are removed by flag alone, while geofence, driver and
        // notification entries are removed only if the list still holds them.
        if (!HelpdeskFragment.isSupportV3Enabled) powerMenu.removeItem(helpdeskItem)
        if (!GeofenceListFragment.hasLocationPermission()) powerMenu.itemList?.let { list ->
            if (list.contains(geofenceItem)) powerMenu.removeItem(geofenceItem)
        }
        if (!DriversFragment.isVerifyAllowed()) powerMenu.itemList?.let { list ->
            if (list.contains(manageDriverItem)) powerMenu.removeItem(manageDriverItem)
        }
        if (!UserUtil.isNotificationCenterEnabled()) powerMenu.itemList?.let { list ->
            if (list.contains(notificationItem)) powerMenu.removeItem(notificationItem)
        }
        if (!SubscriptionListFragment.isFeatureEnabled()) powerMenu.removeItem(subscriptionsItem)
    }

    private fun updateThreeDotVisibility() {
        // The icon variant follows the new-view flag for the three-dot key.
        threeDotMenuItem?.setMenuItemIcon(
            MenuItemType.THREE_DOT,
            this,
            ViewVersionRegistry.getOrCreateInstance().isNewView(HOME_OVERFLOW_NAME)
        )
    }

    /**
     * Public, and used by the search listeners; turns ViewVersionRegistry-independent pager
     * swiping off and makes the touch listener consume events.
     */
    fun setUserInputDisabled(disable: Boolean) {
        userInputDisabled = disable
        binding?.landingViewPager?.pager?.setUserInputEnabled(!disable)
    }

    private fun setSelectedTab(tab: TabLayout.Tab?) {
        // Only stores the tab; onTabSelected and handleBack both record the selection here or
        // directly.
        selectedTab = tab
    }
}
