package app.update

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication

/**
 * Callback interface for app update events.
 */
interface AppUpdateCallbacks : InstallStateUpdatedListener {
    
    /**
     * Called when the update has been downloaded and is ready to install.
     */
    fun onUpdateDownloaded() = showRestartSnackbar()
    
    /**
     * Called when the installation status changes.
     * Calls [onUpdateDownloaded] once the status is DOWNLOADED.
     *
     * @param state The current install state
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            onUpdateDownloaded()
        }
    }
    
    /**
     * Shows a snackbar with an action button (e.g., "RESTART" to apply update).
     *
     * @param snackBarTitle The message to show
     * @param actionTextRes Resource ID for the action button text
     * @param actionCallback Callback when action button is clicked
     */
    fun showSnackBarAfterInAppUpdateCompletion(snackBarTitle: String, actionTextRes: Int, actionCallback: () -> Unit) {
    }
    
    /**
     * Shows the restart snackbar for completed flexible updates.
     */
    fun showRestartSnackbar() {
        LocoApplication.getInstance()?.let { context ->
            val title = context.getString(R.string.restart_to_update_with_app_name, context.getString(R.string.app_name))
            showSnackBarAfterInAppUpdateCompletion(title, R.string.reload_lower) {
                AppUpdateController.appUpdateManager.run { completeUpdate(); unregisterListener(this@AppUpdateCallbacks) }
            }
        }
    }
    
    /**
     * Snackbar with action; does nothing unless overridden.
     */
    fun showActionSnackbar(snackBarTitle: String, actionTextRes: Int, actionCallback: () -> Unit) {
    }
}
