package app.dashboard

import app.landing2.InAppNotifHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the in-app notification on the dashboard when it may be shown there.
 */
class InAppNotificationCoroutine(
    private val fragment: DashboardFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is not used; the check runs once per invocation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Shows only when the helper allows it for screen key 0.
        if (InAppNotifHelper.canShowOnScreen(0)) {
            fragment.showInAppNotif("Dashboard")
        }
    }
}
