/*
 * Posts a maintenance deep-link event that asks for the reminder list screen, carrying the URI, to
 * the default EventBus on each invoke.
 */
package app.landing

import android.net.Uri
import com.ixlevio.solbeTo.models.MaintenanceDeepLinkEvent
import org.greenrobot.eventbus.EventBus

class MaintenanceDeepLinkAction(private val uri: Uri) : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(
            MaintenanceDeepLinkEvent(
                "OPEN_REMINDER_LIST_SCREEN",
                uri
            )
        )
    }
}
