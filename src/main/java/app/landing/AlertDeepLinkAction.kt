package app.landing

import android.net.Uri
import com.ixlevio.alertsAndSubscriptions.model.AlertDeepLinkEvents
import kt.c_2

/**
 * Forwards the received alert deep link uri to listeners as an event.
 */
class AlertDeepLinkAction(private val uri: Uri) : () -> Unit {
    override fun invoke() {
        c_2.c().l(
            AlertDeepLinkEvents(
                "alert_deeplink_received",
                uri
            )
        )
    }
}
