/*
 * Base activity for the landing screen with tabs. It tracks the fragment of the selected tab and,
 * on each tab change, resets and re-evaluates the floating buttons (map, tracking, maintenance,
 * alerts, add-document) and the in-app notification banner. Subclasses own the layout and receive
 * every UI change through the abstract hooks. This class only decides when to call them. onCreate
 * runs its setup only for a logged-in user: LiveData observers, EventBus and update-listener
 * registration, then the initial tab. Deeplinks and bus events mostly become a tab selection
 * followed by a delayed action inside that tab.
 */
package app.landing

import accesscontrol.PermissionsManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import vehicleicon.VehicleIconManager
import app.dashboard.events.DashboardEventMessage
import app.dialog.adddocument.AddDocumentSheetFragment
import app.dialog.adddocument.DocumentListFragment
import app.dashboard.DashboardFragment
import app.language.LanguageDialogFragment
import app.language.LanguageDialogListener
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment2
import com.ixlevio.common.eventbus.BaseEvent
import com.ixlevio.common.eventbus.BooleanEvent
import app.message.MessageEvent
import com.ixlevio.common.eventbus.ByteEvent
import com.ixlevio.common.manager.RatingManager
import com.ixlevio.common.manager.data.TaltaZoDataManager
import app.landing2.UserProfileDataManager
import com.ixlevio.common.newWidgets.uploadAttachments.UploadAttachmentActivity
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.initlializer.notify.WalletManagerNotifier
import com.ixlevio.landing.common.model.RequestDemoCtaModel
import com.ixlevio.solbeTo.fragments.DialogReminderDetail
import com.ixlevio.solbeTo.fragments.MaintenanceFragment
import com.ixlevio.newReports.fragment.RecentGeneratedReportsFragment
import com.ixlevio.newReports.fragment.ReportsLandingFragment
import dagger.Lazy
import app.callbacks.ActionCallbacks
import android.os.Parcelable
import app.prefs.SharedPrefs
import notificationpermission.NotificationPermissionDialog
import alerts2.AlertsAndSubscriptionsFragment
import alerts2.AlertsFragment
import accesscontrol.PartnerPreferencesManager
import app.helpers.ToastUtils
import app.helpers.InstallPermissionHelper
import app.helpers.UserUtil
import deeplink.DeeplinkLauncher
import deeplink.DeeplinkEvent
import landing.tabs.Refreshable
import landing.BaseLandingAnalytics
import javax.inject.Inject
import app.ui.tint.capitalizeWords
import app.ui.tint.registerToBus
import app.ui.tint.toUpperLocale
import app.ui.tint.unregisterFromBus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.delay
import app.landing.banner.ThirdPartyLink
import viewmodel.InjectableScreen
import viewmodel.SingleLiveEvent
import app.update.AppUpdateController
import app.cydania.CydaNiaFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import re.ConsentAgreementDialog
import consent.ResponseEvent
import app.moneyrequest.TransactionStatusFragment
import app.consent.ShowConsentDialogResponse
import app.taltazo.CardsFragment
import app.landing.navigation.LandingNavigationUtil
import ue.ContactUploadManager
import app.landing2.FeatureManager
import app.di2.AppComponent
import app.landing2.InAppNotifHelper
import ui.landing.LandingNavigationViewModel
import app.contacts.ContactSyncException
import landing.base.LandingBaseFragment
import landing.tracking.VehicleTrackingFragment
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import storage.prefs.PreferenceStore

/**
 * Concrete subclasses render everything this class decides: tab switching, fabs, badges and
 * snackbars are all reached through the abstract methods below.
 */
abstract class BaseLandingNavigationActivity :
    UploadAttachmentActivity(),
    ActionCallbacks,
    LanguageDialogListener,
    InjectableScreen,
    TabSelectionListener {

    /**
     * Holds the "SHOW_CHANGE_LANGUAGE_DIALOG" flag read and cleared by showChangeLanguageDialog.
     * Lazy defers creating the store until the first get().
     */
    @Inject
    lateinit var sharedPrefNonDeleting: Lazy<PreferenceStore>

    /**
     * Holds "is_notification_info_dialog_shown", so the notification permission dialog is shown at
     * most once while that flag stays stored.
     */
    @Inject
    lateinit var sharedPrefDeleting: Lazy<PreferenceStore>

    /**
     * Asked for rating status only after the dashboard reports it is initialised
     * (listenDashboardInitialised).
     */
    @Inject
    lateinit var appRatingManager: RatingManager

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    @Inject
    lateinit var mainDispatcher: MainCoroutineDispatcher

    init {
        // BaseActivity's injection fills only its own members; these are this class's.
        AppComponent.getInstance().getComponent().inject(this)
    }

    /**
     * Fragment of the selected tab. It is written only by selectTab and read through
     * currentFragment() by nearly every helper. It is null before the first selection, so every
     * `is`/`as?` check on it then fails and the helper does nothing.
     */
    private var currentFragment: LandingBaseFragment? = null

    /**
     * Activity-scoped view model, created on first access. In onCreate that access comes after the
     * login check.
     */
    private val viewModel: LandingNavigationViewModel by ViewModelLazy(
        LandingNavigationViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityViewModelFactoryProvider(this),
        ActivityCreationExtrasProvider(null, this),
    )

    /**
     * Notification-count job started in onResume and cancelled in onPause if still running. Each
     * onResume replaces the reference with a new job.
     */
    private var pendingJob: Job? = null

    /**
     * Every action scheduled through openDeeplinkScreenWithDelay waits this long (500 ms) before
     * it runs.
     */
    private val deeplinkDelayMillis = 500L

    /**
     * A single instance, reused. showAddDocumentFab places it in R.id.add_document_container, and
     * selectTab removes it on every tab change.
     */
    private val addDocumentFragment by lazy { AddDocumentSheetFragment() }

    /**
     * Fed by addLandingTab via postValue, so tab items may be added from any thread. Outside code
     * sees it only as the read-only tabItems.
     */
    private var tabItemsSource = SingleLiveEvent<LandingTabListItem>()

    var tabItems: LiveData<LandingTabListItem> = tabItemsSource
        private set

    private val trackingFabClickListener = View.OnClickListener { activityNavigator.openMenu(this) }

    /**
     * Acts only when the subscriptions sub-tab (index 1) is showing. On the alerts sub-tab a click
     * does nothing.
     */
    private val alertsFabClickListener = View.OnClickListener {
        if (isSubscriptionsTabSelected()) {
            activityNavigator.openAddSubscription(this, null, null, null, null)
        }
    }

    /**
     * Attached by showMaintenanceTab only when the maintenance permission is writable. It opens
     * the add-record flow through executeNavigation with ACTION_ADD_RECORD.
     */
    private val addServiceClickListener = View.OnClickListener {
        activityNavigator.executeNavigation(
            this,
            Bundle().apply {
                putString("category", getString(R.string.new_service_record))
                putString("entry_source", "SOURCE_DASHBOARD_SERVICE_RECORD_LIST")
                putString("KEY_ACTION", "ACTION_ADD_RECORD")
            },
        )
    }

    /**
     * Attached on every maintenance tab selection, whatever the permission.
     */
    private val serviceScheduleClickListener = View.OnClickListener {
        activityNavigator.openServiceSchedule(
            this,
            Bundle().apply {
                putString("category", getString(R.string.service_schedule))
                putString("entry_source", "SOURCE_DASHBOARD_SERVICE_RECORD_LIST")
            },
        )
    }

    /**
     * Called for each value emitted by viewModel.thirdPartyLink, through the observer added in
     * observeLandingData.
     */
    abstract fun handleLandingData(thirdPartyLink: ThirdPartyLink)

    abstract fun openTaltazoList()

    /**
     * Receives the already formatted badge text. observeBadgeCount passes an empty string for a
     * zero or null count.
     */
    abstract fun updateNotificationCount(countString: String)

    /**
     * Invoked from the sticky wallet event, deferred until the activity is at least STARTED.
     */
    abstract fun onWalletInitialised()

    /**
     * Reached from handleBackPress when the selected fragment does not keep the back press for
     * itself.
     */
    abstract fun handleBack()

    abstract fun setArrowIcon(resId: Int)

    abstract fun setFabEnabled(enabled: Boolean)

    abstract fun showDemoCta(cta: RequestDemoCtaModel)

    /**
     * Used by deeplinks, bus events, openInitialTab and the tab extra to switch tabs by the name
     * that LandingNavigationUtil returns.
     */
    abstract fun selectTabByName(tabName: String)

    abstract fun setTrackingFabListener(listener: View.OnClickListener)

    abstract fun setAlertsFabListener(listener: View.OnClickListener)

    abstract fun addActionButton(text: String, listener: View.OnClickListener)

    abstract fun addScheduleButton(text: String, listener: View.OnClickListener)

    abstract fun setFabVisible(visible: Boolean)

    abstract fun setMaintenanceFab(visible: Boolean)

    abstract fun setMapFabVisible(visible: Boolean)

    /**
     * Nullable result: onBackPressed runs the custom back path only for false. Both true and null
     * fall through to the default back handling.
     */
    abstract fun isBackNavigationBlocked(): Boolean?

    abstract fun setTrackingFabVisible(visible: Boolean)

    abstract fun setServiceWritable(writable: Boolean)

    /**
     * Empty by default, so the restart snackbar appears only if a subclass overrides this.
     */
    open fun showSnackBarAfterInAppUpdateCompletion(snackBarTitle: String, centralTextId: Int, actionCallback: () -> Unit) {
    }

    /**
     * Routes the inherited snackbar request into the overridable hook above.
     */
    override fun showSnackbar(snackBarTitle: String, actionTextRes: Int, actionCallback: () -> Unit) =
        showSnackBarAfterInAppUpdateCompletion(snackBarTitle, actionTextRes, actionCallback)

    /**
     * A downloaded update is offered for restart the same way as a confirmed one.
     */
    override fun onUpdateDownloaded() = onConfirm2()

    /**
     * Shared by onUpdateDownloaded, onStateUpdate on DOWNLOADED, and the sticky "DO_UPDATE" event.
     * All three end in the restart snackbar.
     */
    override fun onConfirm2() = showRestartSnackbar()

    override fun onCancel() {
    }

    private fun initialiseDataManager() {
        UserProfileDataManager.getInstance().softInit()
    }

    private fun setupObservers() {
        observeLandingData()
    }

    /**
     * The hasObservers guard keeps repeated calls from stacking observers. It counts observers
     * from any owner, so if the LiveData is already observed elsewhere, this activity adds none.
     */
    private fun observeLandingData() {
        val landingData = viewModel.thirdPartyLink
        val observer = Observer<ThirdPartyLink> { handleLandingData(it) }
        if (!landingData.hasObservers()) {
            landingData.observe(this, observer)
        }
    }

    /**
     * Badge formatting, for example: 150 becomes R.string.str_plus formatted with
     * R.string.ninety_nine; 0 becomes ""; 7 becomes "7"; null becomes "". Nothing is observed when
     * AlertsFragment.isEnabled() is false.
     */
    private fun observeBadgeCount() {
        if (AlertsFragment.isEnabled()) {
            val alertsCount = viewModel.notificationCount
            val observer = Observer<Int?> {
                updateNotificationCount(
                    when {
                        it != null && it >= 100 -> this.getString(R.string.str_plus, this.getString(R.string.ninety_nine))
                        it == 0 -> ""
                        it != null -> it.toString()

                        else -> ""
                    },
                )
            }
            // Same single-observer guard as observeLandingData.
            if (!alertsCount.hasObservers()) {
                alertsCount.observe(this, observer)
            }
        }
    }

    /**
     * Only on API 33 and above, where POST_NOTIFICATIONS is a runtime permission. The flag is
     * written right after show(), so the dialog is not offered again even if the user dismisses
     * it.
     */
    private fun handleNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !sharedPrefDeleting.get().getBoolean("is_notification_info_dialog_shown", false) &&
            !InstallPermissionHelper.hasPermissions(this, arrayOf("android.permission.POST_NOTIFICATIONS"))
        ) {
            NotificationPermissionDialog.newInstance().show(supportFragmentManager, "Notification Permission Dialog")
            sharedPrefDeleting.get().putBoolean("is_notification_info_dialog_shown", true)
        }
    }

    /**
     * The order matters. currentFragment is stored first because every helper below reads it. For
     * "more_tab" the fragment is stored but analytics, fab resets and tab-specific work are all
     * skipped. Otherwise the fabs are reset to the defaults of a plain tab, and
     * selectTabByTagInternal may then turn some back on.
     */
    fun selectTab(tab: TabLayout.Tab?, tabName: String?, fragment: LandingBaseFragment?) {
        currentFragment = fragment
        if (tabName == "more_tab") return
        (currentFragment() as? BaseLandingAnalytics)?.logAnalyticsEvent()
        updateMapFab(true)
        updateMaintenanceFab()
        updateAlertsFab()
        updateTrackingFab(false)
        // The document sheet is removed on any tab change. Selecting the documents tab puts it
        // back through showAddDocumentFab.
        if (addDocumentFragment.isAdded) supportFragmentManager.commit {
            remove(addDocumentFragment)
        }
        clearReportsSelection()
        selectTabByTagInternal(tabName)
    }

    override fun whenTabSelected(tab: TabLayout.Tab?, tabTag: String?, fragment: LandingBaseFragment) {
        selectTab(tab, tabTag, fragment)
    }

    /**
     * Clears the search of the tab being left. The casts only match if currentFragment() still
     * returns that tab's fragment when the block runs; otherwise both branches do nothing.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        lifecycleScope.launchWhenCreated {
            notifyTabUnselected()
            when (tab?.tag) {
                "taltazo_tab" -> (currentFragment() as? CardsFragment)?.taltazoListFragment?.clearSearch()
                "tracking_Tab" -> (currentFragment() as? VehicleTrackingFragment)?.getVehicleListFragment()?.clearSearch()
            }
        }
    }

    /**
     * True only when the selected fragment is a DocumentListFragment.
     */
    private fun isDocumentsTab(): Boolean = currentFragment() != null && currentFragment() is DocumentListFragment

    /**
     * A tag not listed here gets only the generic resets already done in selectTab.
     */
    private fun selectTabByTagInternal(tabName: String?) {
        when (tabName) {
            "tracking_Tab" -> {
                // The vehicles tab re-enables both the tracking fab and the map fab. Each still
                // checks its own conditions before becoming visible.
                updateVehiclesTab(currentFragment() as? VehicleTrackingFragment)
                updateTrackingFab(true)
                updateMapFab(true)
                setTrackingFabListener(trackingFabClickListener)
            }
            "taltazo_tab" -> {
                updateTaltazoTab(currentFragment() as? CardsFragment, "TAB_TALTAZO")
            }
            "home_tab" -> {
                // Positions passed to updateTabNotification: 0 dashboard, 1 taltazo, 2 vehicles, 3
                // reports. Only position 2 affects the map fab.
                lifecycleScope.launchWhenCreated(TabSelectionCoroutine())
                // Position 0 is the dashboard slot in updateTabNotification.
                updateDashboardTabFn(currentFragment() as? DashboardFragment)
            }
            "reports_tab" -> {
                updateReportsTab(currentFragment() as? ReportsLandingFragment)
                // Opens the recent-reports sub-tab once if the launching intent asked for it.
                openRecentReportsFromDialog()
            }
            "vahan_info_tab" -> {
                (currentFragment() as? Refreshable)?.refresh()
            }
            "device_tab" -> {
                (currentFragment() as? Refreshable)?.refresh()
            }
            "maintenance_tab" -> {
                (currentFragment() as? Refreshable)?.refresh()
                showMaintenanceTab()
            }
            "documents_tab" -> {
                // The add-document fab is scheduled before the fragment refresh.
                // showAddDocumentFab itself waits 10 ms before committing.
                showAddDocumentFab()
                (currentFragment() as? Refreshable)?.refresh()
            }
            "alerts_tab" -> {
                setAlertsFabListener(alertsFabClickListener)
                (currentFragment() as? Refreshable)?.refresh()
            }
        }
    }

    /**
     * The schedule button is always added. The add-service button and writability follow
     * maintainancePermission?.isWritable, where a null permission counts as not writable.
     */
    private fun showMaintenanceTab() {
        addScheduleButton(getString(R.string.service_schedule), serviceScheduleClickListener)
        setServiceWritable(PermissionsManager.maintainancePermission?.isWritable == true)
        if (PermissionsManager.maintainancePermission?.isWritable == true) {
            addActionButton(getString(R.string.add_service), addServiceClickListener)
        }
    }

    private fun updateVehiclesTab(fragment: LandingBaseFragment?) {
        updateTabNotification(fragment, 2, "Vehicles")
    }

    protected fun getCardsTabName(): String {
        return getString(R.string.taltazo_text).let { cardTabName ->
            if (UserUtil.isNewUiEnabled()) cardTabName.capitalizeWords() else cardTabName.toUpperLocale()
        }
    }

    private fun updateTaltazoTab(fragment: LandingBaseFragment?, tag: String) {
        updateTabNotification(fragment, 1, tag)
    }

    private fun updateDashboardTabFn(fragment: LandingBaseFragment?) {
        updateTabNotification(fragment, 0, "Dashboard")
    }

    private fun updateReportsTab(fragment: LandingBaseFragment?) {
        updateTabNotification(fragment, 3, "Reports")
    }

    /**
     * Position example: for the vehicles tab (2) with InAppNotifHelper.canShowOnScreen(2) true,
     * the banner "Vehicles" is shown and the map fab hidden. If the banner cannot show here but
     * the helper is active, the banner is removed and the map fab offered again. If neither
     * applies, or the fragment is null, nothing changes.
     */
    private fun updateTabNotification(fragment: LandingBaseFragment?, position: Int, tag: String) {
        if (fragment == null) return
        if (InAppNotifHelper.canShowOnScreen(position)) {
            fragment.showInAppNotif(tag)
            updateMapFabForTab(position, false)
        } else if (InAppNotifHelper.isActive) {
            fragment.removeInAppNotif()
            updateMapFabForTab(position, true)
        }
    }

    // Only the vehicles tab (position 2) carries the map fab
    private fun updateMapFabForTab(position: Int, show: Boolean) {
        if (position == 2) {
            updateMapFab(show)
        }
    }

    /**
     * Alerts is sub-tab index 0. A null binding or tab layout makes the comparison false.
     */
    private fun isAlertsTabSelected(): Boolean {
        return currentFragment() is AlertsAndSubscriptionsFragment &&
            (currentFragment() as? AlertsAndSubscriptionsFragment)?.binding?.tabLayout?.getSelectedTabIndex() == 0
    }

    /**
     * Subscriptions is sub-tab index 1, with the same null handling as isAlertsTabSelected.
     */
    private fun isSubscriptionsTabSelected(): Boolean {
        return currentFragment() is AlertsAndSubscriptionsFragment &&
            (currentFragment() as? AlertsAndSubscriptionsFragment)?.binding?.tabLayout?.getSelectedTabIndex() == 1
    }

    private fun setCardsTabBadge() {
        (currentFragment() as? CardsFragment)?.scrollCardListTo(10)
    }

    /**
     * Called from onStart to re-evaluate the in-app banner for whichever tab is selected. Tabs of
     * other fragment types are left untouched.
     */
    private fun updateCurrentTabBadge() {
        when (val fragment = currentFragment()) {
            is CardsFragment -> updateTaltazoTab(fragment, "Cards")
            is VehicleTrackingFragment -> updateVehiclesTab(fragment)
            is DashboardFragment -> updateDashboardTabFn(fragment)
            is ReportsLandingFragment -> updateReportsTab(fragment)
        }
    }

    /**
     * Example: show=true on the alerts sub-tab with isIncrease=false enables the fab with the red
     * up arrow. show=false disables it and leaves the icon as it was.
     */
    fun showNewAlertsButton(show: Boolean, isIncrease: Boolean = true) {
        setFabEnabled(show && isAlertsTabSelected())
        if (!show) return
        setArrowIcon(if (isIncrease) R.drawable.ic_arrow_down_truegreen else R.drawable.ic_arrow_up_red01)
    }

    /**
     * Skips the fetch only when B2C installation is explicitly false. Null permissions still
     * fetch.
     */
    private fun checkB2cAndFetch() {
        if (PermissionsManager.deviceInstallationPermissions?.isB2cInstallationEnabled == false) {
            return
        }
        viewModel.fetchAndSaveAmazonLinkAndCustomerCareNumber()
    }

    private fun initAppRating() {
        appRatingManager.requestRatingStatus()
    }

    private fun fetchDashboardData() {
        viewModel.refreshLandingData()
    }

    private fun fetchUserPreferences() {
        viewModel.initialize()
    }

    private fun resetLandingState() {
        viewModel.checkConsentAgreement()
    }

    /**
     * The job is started only when alerts are enabled, so pendingJob stays at its previous value
     * otherwise.
     */
    private fun startPendingJob() {
        if (AlertsFragment.isEnabled()) {
            pendingJob = viewModel.getNotificationCount()
        }
    }

    private fun startContactUpload() {
        ContactUploadManager.startUpload(this)
    }

    private fun registerUpdateListener() {
        AppUpdateController.appUpdateManager.registerListener(this)
    }

    private fun unregisterUpdateListener() {
        AppUpdateController.appUpdateManager.unregisterListener(this)
    }

    /**
     * Sticky, so an update signal posted before registration is still seen. It is removed after
     * handling so a later registration does not replay it.
     */
    @Subscribe(sticky = true)
    fun listenUpdateCompleteStatus(messageEvent: MessageEvent?) {
        if (messageEvent?.message == "DO_UPDATE") {
            onConfirm2()
            EventBus.getDefault().removeStickyEvent(messageEvent)
        }
    }

    /**
     * Both accepted messages trigger the same refresh. launchWhenStarted suspends the call until
     * the activity is at least STARTED. The sticky event is not removed here.
     */
    @Subscribe(sticky = true)
    fun listenWalletInitialisation(walletManagerNotifier: WalletManagerNotifier) {
        val message = walletManagerNotifier.message
        if (message == "notify_wallet_manager_initialised" || message == "wallet_ui_refresh_success") {
            lifecycleScope.launchWhenStarted {
                onWalletInitialised()
            }
        }
    }

    private fun clearReportsSelection() {
        // Cleared on every tab change, so the recent-reports screen is not treated as visible once
        // another tab is selected.
        RecentGeneratedReportsFragment.screenVisible = false
    }

    /**
     * Confirmation from the language dialog opens the full language screen.
     */
    override fun onConfirm() {
        activityNavigator.openLanguageScreen(this, "change_language_dialog")
    }

    fun onAddDocumentClosed() {
        refreshAddDocumentFab()
    }

    fun onDocumentsLoaded() {
        showAddDocumentFab()
    }

    /**
     * No effect unless the documents tab is selected.
     */
    fun refreshAddDocumentFab() {
        if (isDocumentsTab()) {
            addDocumentFragment.updateButtonVisibility()
        }
    }

    /**
     * Runs only while the documents fragment is selected and attached. launchWhenStarted suspends
     * the block while the activity is below STARTED, so the replace commit waits for a started
     * activity. Buttons are made visible after the commit is issued.
     */
    private fun showAddDocumentFab() {
        if (isDocumentsTab() && currentFragment()?.isAdded == true) {
            lifecycleScope.launchWhenStarted {
                delay(10L)
                supportFragmentManager.commit {
                    replace(R.id.add_document_container, addDocumentFragment)
                }
                addDocumentFragment.setButtonsVisible(true)
            }
        }
    }

    /**
     * The && chain short-circuits. With show=false, or on another tab, the fab is hidden at once
     * and the expiry deferred is never awaited. On the vehicles tab it shows only if not all
     * vehicles are expired and live tracking is enabled.
     */
    private fun updateMapFab(show: Boolean) {
        lifecycleScope.launchWhenCreated {
            setMapFabVisible(
                show && currentFragment() is VehicleTrackingFragment &&
                    !VehicleFragmentDataManager.getInstance().isAllVehiclesExpired().await() &&
                    VehicleFragmentDataManager.getInstance().isLiveTrackingEnabled,
            )
        }
    }

    private fun updateMaintenanceFab() {
        setMaintenanceFab(currentFragment() is MaintenanceFragment)
    }

    fun updateAlertsFab() {
        setFabVisible(isSubscriptionsTabSelected())
    }

    /**
     * The extra is set by the caller and cleared by openRecentReportsFromDialog once handled.
     */
    private fun isRecentReportIntent(): Boolean = intent.getBooleanExtra("open recent report from dialog", false)

    /**
     * The flag defaults to true, so the dialog appears on the first launch where B2C device
     * addition is allowed. It is then turned off for good in the non-deleting store.
     */
    private fun showChangeLanguageDialog() {
        if (sharedPrefNonDeleting.get().getBoolean("SHOW_CHANGE_LANGUAGE_DIALOG", true) && (PartnerPreferencesManager.partnerPreferenceManager?.isDeviceAdditionB2CAllowed() == true)) {
            LanguageDialogFragment().show(supportFragmentManager, "change_language_dialog_tag")
            sharedPrefNonDeleting.get().putBoolean("SHOW_CHANGE_LANGUAGE_DIALOG", false)
        }
    }

    /**
     * Called once from onCreate. It leaves the intent extra in place; openRecentReportsFromDialog
     * is the one that clears it.
     */
    private fun handleOpenReportsTab() {
        if (isRecentReportIntent()) {
            selectTabByName("reports_tab")
            val recentReportFragment = currentFragment() as? ReportsLandingFragment
            recentReportFragment?.openRecentReportsTab()
        }
    }

    private fun openRecentReportsFromDialog() {
        if (isRecentReportIntent()) {
            // Cleared before acting, so a later reselection of the reports tab does not reopen
            // recent reports.
            intent.putExtra("open recent report from dialog", false)
            val recentReportFragment = currentFragment() as? ReportsLandingFragment
            recentReportFragment?.openRecentReportsTab()
        }
    }

    /**
     * Uses launchWhenCreated: the delay and the action run only while the lifecycle is at least
     * CREATED, and are cancelled with it.
     */
    private fun openDeeplinkScreenWithDelay(action: () -> Unit) {
        lifecycleScope.launchWhenCreated {
            delay(deeplinkDelayMillis)
            action()
        }
    }

    private fun openAlertDeeplink(uri: Uri?) {
        // A null uri returns from the function before anything is scheduled.
        openDeeplinkScreenWithDelay(AlertDeepLinkAction(uri ?: return))
    }

    private fun openMaintenanceDeeplink(uri: Uri?) {
        openDeeplinkScreenWithDelay(MaintenanceDeepLinkAction(uri ?: return))
    }

    private fun openSupportTicketDeeplink(uri: Uri?) {
        // Unlike the alert and maintenance helpers, a null uri is passed on and still schedules
        // the action.
        openDeeplinkScreenWithDelay(SupportTicketDeepLinkAction(uri, this))
    }

    /**
     * Needs a "screen" query parameter; without one nothing is scheduled. For example,
     * screen=X&tab=recent_reports with no "url" selects the tab for X, then posts
     * "open_recent_generated_tab". With the vahan tab enabled and a non-empty url, the trimmed url
     * is posted instead and the tab check is skipped.
     */
    private fun handleHomeDeeplink(uri: Uri?) {
        uri?.getQueryParameter("screen")?.let { screen ->
            openDeeplinkScreenWithDelay {
                selectTabByName(LandingNavigationUtil.getTabForDeeplink(screen))
                if (CydaNiaFragment.isVahanTabEnabled() && uri.getQueryParameter("url")?.isNotEmpty() == true) {
                    EventBus.getDefault().post(DeeplinkEvent("load_url_on_vahan_tab", uri.getQueryParameter("url")?.trim()))
                    return@openDeeplinkScreenWithDelay
                }
                if (uri.getQueryParameter("tab") == "recent_reports") {
                    EventBus.getDefault().post(DeeplinkEvent("open_recent_generated_tab"))
                }
            }
        }
    }

    /**
     * The transaction dialog appears only when from_notification is explicitly false; null shows
     * nothing. request_id, when present, is fetched either way.
     */
    private fun onPgCheckStatus(event: BaseEvent) {
        (event.`object` as? PgCheckStatusResponse)?.apply {
            if (from_notification != null && !from_notification) {
                TransactionStatusFragment(this, "buy_taltazo_status_tray")
                    .show(supportFragmentManager, "transaction_dialog")
            }
            request_id?.let {
                TaltaZoDataManager.getInstance().getAndFetch(it)
            }
        }
    }

    private fun openServiceReminderDetails(id: Int) {
        activityNavigator.executeNavigation(
            this,
            Bundle().apply {
                putString("category", getString(R.string.service_record))
                putString("entry_source", "SOURCE_DASHBOARD_SERVICE_REMINDER_ITEM")
                putString("KEY_ACTION", "ACTION_SERVICE_REMINDER_DETAILS")
                putInt("key_service_reminder_id", id)
            },
        )
    }

    private fun showServiceReminderDialog(reminderId: Int) {
        val bottomSheetDialogFragment = DialogReminderDetail.newInstanceWithId(reminderId)
        bottomSheetDialogFragment.show(supportFragmentManager, "SERVICE_REMINDER_DIALOG")
    }

    /**
     * A Toggleable fragment keeps the back press unless isActive() returns exactly false; a null
     * answer also keeps it. With no selected fragment nothing happens.
     */
    private fun handleBackPress() {
        currentFragment()?.let { fragment ->
            if (fragment is Toggleable) {
                if (fragment.isActive() == false) {
                    handleBack()
                }
            } else {
                handleBack()
            }
        }
    }

    /**
     * Closes any open toast before installing the custom single- and multi-line toast views for
     * this activity.
     */
    fun onCreateDeeplinkSetup() {
        ToastUtils.instance().close()
        ToastUtils.instance().singleLineToast().checkAndSetCustomToastView(this)
        ToastUtils.instance().multiLineToast().checkAndSetCustomToastView(this)
    }

    /**
     * For a logged-out user setup stops right after super.onCreate, so no observers, bus
     * registration or tab selection take place. Bus and update registration happen before
     * openInitialTab, so tab selection runs with the listeners in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!UserUtil.isLoggedIn()) {
            return
        }
        initialiseDataManager()
        onCreateDeeplinkSetup()
        setupObservers()
        startContactUpload()
        showChangeLanguageDialog()
        fetchUserPreferences()
        checkB2cAndFetch()
        registerToBus()
        registerUpdateListener()
        handleOpenReportsTab()
        handleNotificationPermission()
        observeBadgeCount()
        // Last step, so the intent's explicit tab extra, applied inside openInitialTab, wins over
        // the default vehicle tab.
        openInitialTab()
    }

    /**
     * Visibility is decided inside showRequestGps's callback. The fab appears only if the map
     * reports loaded and the vehicles tab is still selected when the callback fires.
     */
    fun updateTrackingFab(show: Boolean) {
        if (show && currentFragment() is VehicleTrackingFragment) {
            (currentFragment() as? VehicleTrackingFragment)?.showRequestGps { mapLoaded: Boolean ->
                setTrackingFabVisible(currentFragment() is VehicleTrackingFragment && mapLoaded)
            }
        } else {
            setTrackingFabVisible(false)
        }
    }

    fun notifyTabUnselected() {
        (currentFragment() as? LandingBaseFragment)?.onTabUnselected()
    }

    /**
     * postValue lets callers add tabs from any thread. Observers of tabItems receive the item on
     * the main thread.
     */
    fun addLandingTab(item: LandingTabListItem) {
        tabItemsSource.postValue(item)
    }

    /**
     * The extra is not removed, so it is applied again if this runs again with the same intent.
     */
    private fun handleOpenLandingTabExtra() {
        intent.getStringExtra("open_landing_tab_by_tag")?.let { selectTabByName(LandingNavigationUtil.getTabForDeeplink(it)) }
    }

    /**
     * In both branches the vehicle tab is selected exactly when UserUtil.isTrackingEnabled() is
     * true. The tab extra is then applied afterwards.
     */
    private fun openInitialTab() {
        if ((PartnerPreferencesManager.partnerPreferenceManager?.isDeviceAdditionB2CAllowed() == true)) {
            if ((PartnerPreferencesManager.partnerPreferenceManager?.isDeviceAdditionB2CAllowed() == true || FeatureManager.getInstance().isFeatureEnabled("device_addition_generic")) &&
                UserUtil.isTrackingEnabled()
            ) {
                selectTabByName(LandingNavigationUtil.getTabForDeeplink("vehicle"))
            }
        } else if (UserUtil.isTrackingEnabled()) {
            selectTabByName(LandingNavigationUtil.getTabForDeeplink("vehicle"))
        }
        handleOpenLandingTabExtra()
    }

    /**
     * Either message starts the post-dashboard work: landing data refresh, rating status, consent
     * check and vehicle icon initialisation.
     */
    @Subscribe
    fun listenDashboardInitialised(dashboardEventBus: DashboardEventMessage) {
        if (dashboardEventBus.message == "all_dashboard_cards_inflated" ||
            dashboardEventBus.message == "dashboard_tab_disabled"
        ) {
            fetchDashboardData()
            initAppRating()
            resetLandingState()
            VehicleIconManager.getInstance().softInit()
        }
    }

    private fun showAppRating() {
        RatingManager.showRatingDialog(this, "LANDING")
    }

    /**
     * Sticky and not removed. The dialog appears only if the flag is true and the activity is
     * resumed and not finishing at delivery.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun observeRateUsFlag(messageEvent: BooleanEvent?) {
        if (messageEvent?.flag == true && !isFinishing && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            showAppRating()
        }
    }

    override fun onStateUpdate(state: InstallState) {
        // 11: the update has been downloaded
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            onConfirm2()
        }
    }

    /**
     * Example: isBackNavigationBlocked() returning null or true resets an active in-app banner and
     * performs the default back. Returning false hands the press to handleBackPress.
     */
    override fun onBackPressed() {
        if (isBackNavigationBlocked() == false) {
            handleBackPress()
        } else {
            if (InAppNotifHelper.isActive) {
                InAppNotifHelper.reset()
            }
            super.onBackPressed()
        }
    }

    @Subscribe
    fun onChartLegendClicked(pieChartClickEventBus: ByteEvent) {
        selectTabByName(LandingNavigationUtil.getTabForDeeplink("vehicle"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContactUploadEventsReceived(event: ContactSyncException?) {
        // Restarts the upload whenever a successful contact response is reported.
        if (event?.message == "on_contact_response_success") {
            startContactUpload()
        }
    }

    /**
     * Unknown messages are ignored. The alert, home, maintenance, support and taltazo cases are
     * delayed by deeplinkDelayMillis, while "other_deeplink" is handed to the navigator at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeeplinkRecieved(deepLinkingEventBus: DeeplinkEvent) {
        when (deepLinkingEventBus.message) {
            "deeplink_alert" -> openAlertDeeplink(deepLinkingEventBus.`object` as? Uri)
            "other_deeplink" -> (deepLinkingEventBus.`object` as? Uri)?.let {
                activityNavigator.handleDeeplink(this, it.toString(), false)
            }
            "home_tab" -> handleHomeDeeplink(deepLinkingEventBus.`object` as? Uri)
            "deeplink_maintenance" -> openMaintenanceDeeplink(deepLinkingEventBus.`object` as? Uri)
            "taltazo_list" -> {
                deepLinkingEventBus.`object` as? Uri
                // After the delay the request is re-posted on the bus as a MessageEvent
                // "open_taltazo_list".
                openDeeplinkScreenWithDelay { EventBus.getDefault().post(MessageEvent("open_taltazo_list")) }
            }
            "support_detail" -> openSupportTicketDeeplink(deepLinkingEventBus.`object` as? Uri)
            else -> {}
        }
    }

    /**
     * Undoes the registrations made in onCreate and closes any toast still showing.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterFromBus()
        unregisterUpdateListener()
        ToastUtils.instance().close()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent (pending deeplink, tab extra, recent-report flag)
        // see the new intent.
        setIntent(intent)
        handlePendingDeeplink()
        handleOpenLandingTabExtra()
    }

    override fun onPause() {
        super.onPause()
        // Only an unfinished count job is cancelled; onResume starts a fresh one.
        if (pendingJob?.isActive == true) {
            pendingJob?.cancel()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPubSubEventRecieved(event: BaseEvent) {
        when (event.message) {
            "alert_deeplink_received" -> {
                // A uri must be present. After the alerts tab is selected, the block waits 500 ms
                // and switches to the first sub-tab unless the alerts sub-tab is already showing.
                if ((event.`object` as? Uri) != null) {
                    selectTabByName(LandingNavigationUtil.getTabForDeeplink("alerts_and_subscription"))
                    lifecycleScope.launchWhenCreated {
                        delay(500L)
                        if (!isAlertsTabSelected()) {
                            (currentFragment() as? AlertsAndSubscriptionsFragment)?.binding?.tabLayout?.clickTabOne()
                        }
                    }
                }
            }
            "open_taltazo_cards_screen" -> {
                // Opens the list, scrolls the cards fragment if it is selected, then handles any
                // payment status carried in the event.
                openTaltazoList()
                setCardsTabBadge()
                onPgCheckStatus(event)
            }
            "app_data_received_failure" -> ToastUtils.showToast(event.`object` as String?)
            "open_taltazo_list" -> openTaltazoList()
            "OPEN_REMINDER_LIST_SCREEN" -> {
                (event.`object` as? Uri)?.let { uri ->
                    val reminderId = uri.encodedPath?.split("/")?.lastOrNull()?.toIntOrNull()
                    // The reminder id comes from the last path segment: for a path ending "/42" it
                    // is 42, while a non-numeric segment gives null.
                    val status = uri.getQueryParameter("status")
                    // The maintenance tab is selected even when no id was parsed. The reminder
                    // screen opens only for a valid id: the dialog for status "upcoming",
                    // otherwise the details screen.
                    selectTabByName(LandingNavigationUtil.getTabForDeeplink("maintenance"))
                    if (reminderId != null) {
                        if (status == "upcoming") {
                            showServiceReminderDialog(reminderId)
                        } else {
                            openServiceReminderDetails(reminderId)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The same result is forwarded to both the install-permission helper and the contact uploader.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        InstallPermissionHelper.handlePermissionsResult(this, permissions)
        ContactUploadManager.onPermissionsResult(this, requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the notification-count job that onPause may have cancelled.
        startPendingJob()
    }

    override fun onStart() {
        super.onStart()
        // Refreshes the banner of the selected tab on every start. The rating dialog is then
        // requested unconditionally.
        updateCurrentTabBadge()
        showAppRating()
    }

    protected fun handleDeeplinkResume() {
        handlePendingDeeplink()
    }

    /**
     * A stored pending link takes priority and is removed before it is handled; the second
     * argument is true when the link lacks the app's deeplink host. If the key exists but holds a
     * blank value, nothing happens and the key stays. Otherwise intent data is launched, marked
     * with "DECODED_LINK" when it contains the host.
     */
    private fun handlePendingDeeplink() {
        val preferences = SharedPrefs.getInstance()
        if (preferences.contains("pending_deeplink")) {
            preferences.getString("pending_deeplink", "").takeIf { !it.isBlank() }?.let { link ->
                preferences.remove("pending_deeplink")
                val host = getString(R.string.ixlevio_deeplink_host)
                activityNavigator.handleDeeplink(this, link, !link.contains(host))
            }
        } else if (intent.data != null) {
            val link = intent.data.toString()
            val host = getString(R.string.ixlevio_deeplink_host)
            link.takeIf { it.contains(host) }?.let {
                intent.putExtra("DECODED_LINK", true)
            }
            DeeplinkLauncher(this).handleDeeplink(link)
        }
    }

    /**
     * A null event or message returns at once. Each known message opens its detail screen with the
     * event's object as the argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openDetailFragment(event: MessageEvent?) {
        val message = event?.message ?: return
        when (message) {
            "open_dashboard_pref_detail_fragment" -> activityNavigator.openDashboardPrefDetail(this, event.`object` as? Parcelable)
            "open_vehicle_detail_fragment" -> activityNavigator.openVehicleDetail(this, event.`object` as? Long)
            "open_no_gps_fragment" -> activityNavigator.openNoGpsScreen(this, event.`object` as? Long)
            "open_veh_expired_fragment" -> activityNavigator.openVehicleExpiredScreen(this, event.`object` as? Long)
            "open_wallet_passbook" ->
                activityNavigator.openWalletPassbook(this, event.`object` as Int)
            else -> {}
        }
    }

    /* start consent flow*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showConsentDialog(consentDialogVisibility: ResponseEvent?) {
        // The consent dialog opens only for a successful response whose showDialog is true.
        if (consentDialogVisibility?.message == "response_success_get_show_dialog") {
            val response = consentDialogVisibility.`object` as? ShowConsentDialogResponse
            if (response?.showDialog == true) {
                val dialog = ConsentAgreementDialog()
                dialog.show(supportFragmentManager, "consent_agreement_dialog_tag")
            }
        }
    }

    /**
     * Public accessor for the selected tab's fragment, also used by every helper in this class.
     */
    fun currentFragment(): Fragment? = currentFragment
}
