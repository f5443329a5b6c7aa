/*
 * Holds the permission models in one shared manager and exposes them through static getters.
 * Construction registers the manager on the event bus and injects the repository; onInit clears
 * the flags and cached data and may start a background fetch. Results arrive as PermissionsEvent
 * posts. The manager counts as initialised only once both the navigation-tab event and the
 * full-permission event have come, and at that point it posts an update message. destroyManager
 * drops the shared instance, so getInstance builds a new one.
 */
package accesscontrol

import javax.inject.Inject
import app.di2.AppComponent
import app.message.MessageEvent
import app.ui.tint.registerToBus
import repository.PermissionsRepository
import permissionevents.PermissionsEvent
import com.ixlevio.accesscontrol.model.FASTagsPermissions
import com.ixlevio.accesscontrol.model.Installations
import com.ixlevio.accesscontrol.model.ManagePermissions
import com.ixlevio.accesscontrol.model.NavigationTabsPermissionsModel
import com.ixlevio.accesscontrol.model.OrderManagementPermissions
import com.ixlevio.accesscontrol.model.PasswordPermissions
import com.ixlevio.accesscontrol.model.PermissionsModel
import com.ixlevio.accesscontrol.model.ReadOnlyPermissions
import com.ixlevio.accesscontrol.model.ReadWriteAssignPermissions
import com.ixlevio.accesscontrol.model.ReadWritePermissions
import com.ixlevio.common.manager.BaseManager
import com.ixlevio.common.manager.InitialisingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PermissionsManager : BaseManager() {

    companion object {
        @Volatile
        private var INSTANCE: PermissionsManager? = null

        fun getInstance(): PermissionsManager =
            INSTANCE ?: synchronized(PermissionsManager::class.java) {
                INSTANCE ?: PermissionsManager().also { INSTANCE = it }
            }

        /**
         * These getters read INSTANCE directly, not through getInstance, so they return null
         * before the manager exists, after destroyManager, or until the full-permission event has
         * set permissionsModel.
         */
        val documentPermissions: ReadWritePermissions?
            get() = INSTANCE?.permissionsModel?.allPermissions?.documents
        val orderManagementPermissions: OrderManagementPermissions?
            get() = INSTANCE?.permissionsModel?.allPermissions?.orderManagement

        val fastagsPermissions: FASTagsPermissions?
            get() = INSTANCE?.permissionsModel?.allPermissions?.fastags

        /**
         * All bits of the code must be set: with property 520 (512 + 8), READ_PERMISSION gives 520
         * and 512 = 512, so true, while DETAILS_PERMISSION gives 0, so false; a null property
         * yields null, which never equals the code.
         */
        fun hasPermission(whichPermission: PermissionType, property: Long?): Boolean {
            return property?.and(whichPermission.code) == whichPermission.code
        }

        val alertPermission: Boolean?
            get() = INSTANCE?.permissionsModel?.allPermissions?.alerts?.isReadable

        val alertSubscription: Boolean?
            get() = INSTANCE?.permissionsModel?.allPermissions?.alerts?.subscription

        val passwordPermissions: PasswordPermissions?
            get() = INSTANCE?.permissionsModel?.allPermissions?.password

        val deviceInstallationPermissions: Installations?
            get() = INSTANCE?.permissionsModel?.allPermissions?.deviceInstallation

        val consignerPermissions: ReadWriteAssignPermissions?
            get() = INSTANCE?.permissionsModel?.allPermissions?.consigners

        val driverPermissions: ReadWriteAssignPermissions?
            get() = INSTANCE?.permissionsModel?.allPermissions?.drivers


        val reportPermissions: ReadOnlyPermissions?
            get() = INSTANCE?.permissionsModel?.allPermissions?.reports

        val geofencePermissions: ReadWritePermissions?
            get() = INSTANCE?.permissionsModel?.allPermissions?.geofences


        val userPermissions: ReadWritePermissions?
            get() = INSTANCE?.permissionsModel?.allPermissions?.users

        val supportIssuePermissions: ManagePermissions?
            get() = INSTANCE?.permissionsModel?.allPermissions?.supportIssues

        val maintainancePermission:ReadWritePermissions?
            get() = INSTANCE?.permissionsModel?.allPermissions?.maintenance

    }

    /**
     * The repository is lateinit and is set here; resetPermissions and onInit throw if they run
     * before this injection.
     */
    init {
        registerToBus(this)
        AppComponent.getInstance().getComponent().inject(this)
    }

    var navigationTabsPermissions: NavigationTabsPermissionsModel? = null
        private set
    var permissionsModel: PermissionsModel? = null
        private set
    private var allPermissionsReceived: Boolean = false
    private var navigationTabsReceived: Boolean = false
    @Inject
    lateinit var permissionsRepository: PermissionsRepository

    fun destroyManager() {
        unRegisterEventBus()
        INSTANCE = null
    }

    /**
     * Clears the arrival flags and the repository caches, but navigationTabsPermissions and
     * permissionsModel keep their last values until new events replace them.
     */
    fun resetPermissions() {
        allPermissionsReceived = false
        navigationTabsReceived = false
        permissionsRepository.clearAllPermissions()
        permissionsRepository.clearNavigationTabs()
    }

    override fun onInit(): Boolean {
        // The reset runs first on this thread, so it cannot undo what the background fetch of the
        // cache posts.
        resetPermissions()
        // With no cached permissions, nothing is fetched from here.
        if (permissionsRepository.hasCachedPermissions()) {
            // Fetch permissions in the background unless the manager got initialised meanwhile
            CoroutineScope(Dispatchers.IO).launch {
                if (!isInitialised) {
                    permissionsRepository.fetchPermissions()
                }
            }
        }
        // Returns false; isInitialised is set later by onPermissionsReceived.
        return false
    }

    override fun provideDependencies(): List<BaseManager> = listOf()

    /**
     * BACKGROUND mode has EventBus deliver off the main thread, so these fields are written from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onPermissionsReceived(event: PermissionsEvent) {
        // Other messages change nothing but still rerun the check below; a payload of the wrong
        // type becomes null through as?, while its flag is still set.
        when (event.message) {
            "nav_bar_permissions_received_success" -> {
                navigationTabsPermissions =
                    event.`object` as? NavigationTabsPermissionsModel
                navigationTabsReceived = true
            }
            "all_permissions_received_success" -> {
                permissionsModel = event.`object` as? PermissionsModel
                allPermissionsReceived = true
            }
        }
        // Example: the nav tabs arrive first, giving true && false = false; the full permissions
        // then give true && true = true, and the update message is posted; every further event
        // before a reset posts it again.
        isInitialised = allPermissionsReceived && navigationTabsReceived
        if (isInitialised)
            EventBus.getDefault().post(MessageEvent("permission_update_on_language_change"))

    }

    override fun provideInitialisingEvent(): InitialisingEvent =
        InitialisingEvent("nav_bar_permissions_manager_initialised", this)

}
