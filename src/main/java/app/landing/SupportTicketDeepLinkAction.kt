/*
 * For a non-null URI, selects the helpdesk tab and posts a sticky event pairing the ticket id and
 * number taken from the link; a null URI does nothing.
 */
package app.landing

import android.net.Uri
import app.landing.navigation.LandingNavigationUtil
import deeplink.DeeplinkEvent
import org.greenrobot.eventbus.EventBus

class SupportTicketDeepLinkAction(
    private val uri: Uri?,
    private val activity: BaseLandingNavigationActivity
) : () -> Unit {

    override fun invoke() {
        uri?.let {
            // The id is the last path segment, e.g. /tickets/42 gives 42.
            val ticketId = uri.encodedPath?.split("/")?.last()
            val ticketNo = uri.getQueryParameter("ticket_number")

            activity.selectTabByName(
                LandingNavigationUtil.getTabForDeeplink(
                    "helpdesk"
                )
            )
            // Posted sticky so a subscriber registered after the tab switch still receives it.
            EventBus.getDefault().postSticky(
                DeeplinkEvent(
                    "open_support_detail",
                    ticketId to ticketNo
                )
            )
        }
    }
}
