/*
 * Decides whether an app update should be offered and hands Play in-app update states to a
 * caller-supplied UpdateCallback. Dependencies are injected in init, so the preference store is
 * ready before any method runs. checkUpdateAvailable reads the cached VersionInfoResponse and sets
 * forceUpdate and availableVersion. handleUpdateInfo and saveUserAction read those fields, so
 * checkUpdateAvailable should run first. A single AppUpdateManager in the companion object is
 * shared with AppUpdateCallbacks, which uses it to complete a flexible update and unregister its
 * listener.
 */
package app.update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.landing.updater.model.AppUpdateUserActionModel
import com.ixlevio.landing.updater.model.VersionInfoResponse
import dagger.Lazy
import app.di2.AppComponent
import app.helpers.DimensionUtils
import storage.prefs.PreferenceStore
import java.util.Date
import javax.inject.Inject

class AppUpdateController(private val callback: UpdateCallback) {

    companion object {
        /**
         * Created once, when the companion first loads, from the application instance, and reused
         * by every controller and by AppUpdateCallbacks.
         */
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(LocoApplication.getInstance())
    }

    @Inject
    lateinit var dependencies: UpdateDependencies
    @Inject
    lateinit var sharedPrefNonDeleting: Lazy<PreferenceStore>
    /**
     * Read once at construction and compared against the cached nextVersion.
     */
    private val currentVersion: Int = DimensionUtils.getAppVersionCode()
    var versionInfo: VersionInfoResponse? = null
        private set
    private var forceUpdate = false
    /**
     * A value of -1 means no next version is known; any real installed version code is larger, so
     * checkUpdateAvailable then returns false.
     */
    private var availableVersion = -1

    init {
        // Must run before any preference access, because reading a lateinit field before injection
        // throws.
        injectDependencies()
    }

    private fun clearVersionInfo() = sharedPrefNonDeleting.get().remove("VERSION_INFO_RESPONSE")

    private fun injectDependencies() {
        AppComponent.instance.component.inject(this)
    }

    /** Checks if an app update is available. */
    fun checkUpdateAvailable(): Boolean {
        versionInfo = sharedPrefNonDeleting.get()?.getObject("VERSION_INFO_RESPONSE", VersionInfoResponse::class.java)
        // Only an explicit false clears the cache and returns early. With no cached response,
        // forceUpdate becomes false and availableVersion -1, and the method reaches the clearing
        // else branch below.
        if (versionInfo?.updateAvailable == false) {
            clearVersionInfo()
            return false
        }
        forceUpdate = versionInfo?.forceUpdate ?: false
        availableVersion = versionInfo?.nextVersion ?: -1
        // Suppression applies only to optional updates, and the cache is kept in that case so a
        // later check can still offer the update.
        if (!forceUpdate && LocoApplication.isOptionalUpdateSuppressed()) return false
        // Example: currentVersion 40 with nextVersion 42 returns true; with nextVersion 40 the
        // cache is cleared and false is returned.
        return if (currentVersion < availableVersion) {
            true
        } else {
            clearVersionInfo()
            false
        }
    }

    /** Handles the app update install state and triggers the update flow accordingly. */
    fun onInstallStateUpdate(appUpdateInfo: AppUpdateInfo) {
        when {
            // While the callback reports a flow in progress, an immediate update already started
            // by the developer is resumed. Otherwise a finished flexible download triggers the
            // restart step.
            callback.isInProgress && appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> callback.startImmediateUpdate(appUpdateInfo)
            !callback.isInProgress && appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED -> callback.onFlexibleUpdateDownloaded()
            else -> return
        }
    }

    /** Starts the update flow that fits the force update flag; returns whether the update is being handled. */
    fun handleUpdateInfo(appUpdateInfo: AppUpdateInfo): Boolean {
        return when {
            appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE -> {
                when {
                    // Optional updates use the flexible flow and forced ones the immediate flow.
                    // If the needed type is not allowed, the user is told, and the branch still
                    // returns true.
                    !forceUpdate && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> callback.startFlexibleUpdate(appUpdateInfo)
                    forceUpdate && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> callback.startImmediateUpdate(appUpdateInfo)
                    else -> {
                        callback.showUpdateNotAllowed()
                    }
                }
                true
            }
            // A developer-triggered update in progress is resumed only when forced, and the return
            // value equals forceUpdate.
            appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                if (forceUpdate) callback.startImmediateUpdate(appUpdateInfo)
                forceUpdate
            }
            else -> false
        }
    }

    fun saveUserAction() {
        // The skip count grows across calls. Example: a stored skipCount of 2 saves a new model
        // with 3, availableVersion, and the current time in milliseconds.
        val existingActions = sharedPrefNonDeleting.get()?.getObject("APP_UPDATE_USER_ACTIONS", AppUpdateUserActionModel::class.java)
        val skipCount = (existingActions?.skipCount ?: 0) + 1
        val userAction = AppUpdateUserActionModel(skipCount, availableVersion, Date().time)

        sharedPrefNonDeleting.get().putObject(userAction, "APP_UPDATE_USER_ACTIONS")
    }

    /**
     * Implemented by whoever owns the update UI; isInProgress selects the branch in
     * onInstallStateUpdate.
     */
    interface UpdateCallback {
        val isInProgress: Boolean
        fun startFlexibleUpdate(appUpdateInfo: AppUpdateInfo)
        fun startImmediateUpdate(appUpdateInfo: AppUpdateInfo)
        fun onFlexibleUpdateDownloaded()
        fun showUpdateNotAllowed()
    }
}
