/*
 * Posts an alert deep-link event with the received URI to the default EventBus each time it is
 * invoked.
 */
package app.landing

import android.net.Uri
import com.ixlevio.alertsAndSubscriptions.model.AlertDeepLinkEvents
import org.greenrobot.eventbus.EventBus

class AlertDeepLinkAction(private val uri: Uri) : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(
            AlertDeepLinkEvents(
                "alert_deeplink_received",
                uri
            )
        )
    }
}
