/*
 * Listens for network availability. On each available network it asks the update service for
 * update info, handing over a callback that takes a navigator and a flag. When that callback runs
 * with the flag true, it reopens the splash screen. When the flag is false, it starts the update
 * activity from the application context.
 */
package app.network.result

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import app.deeplink.ActivityNavigator
import com.ixlevio.common.activity.AppUpdateActivity
import com.ixlevio.common.application.LocoApplication
import app.update2.AppUpdateHttpService

class NetworkAvailabilityCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // Does nothing when no AppUpdateHttpService instance exists.
        AppUpdateHttpService.getInstance()?.requestUpdateInfo(ShowUpdateAction)
    }

    /**
     * A single shared callback instance, reused by every request.
     */
    private object ShowUpdateAction : (ActivityNavigator, Boolean) -> Unit {
        override fun invoke(activityNavigator: ActivityNavigator, isAppUpdateEnabled: Boolean) {
            openAppOrUpdate(activityNavigator, isAppUpdateEnabled)
        }

        private fun openAppOrUpdate(activityNavigator: ActivityNavigator, isAppUpdateEnabled: Boolean) {
            if (isAppUpdateEnabled) {
                activityNavigator.openFreshSplash(LocoApplication.instance.baseContext)
            } else {
                val intent = Intent(LocoApplication.instance.baseContext, AppUpdateActivity::class.java)
                // The flag is needed because the activity is started from the application's base
                // context rather than from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                LocoApplication.instance.baseContext.startActivity(intent)
            }
        }
    }
}
