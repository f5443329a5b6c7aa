/*
 * Broadcasts the outcome of a Wallet HTTP call on the default EventBus as a DashboardEventMessage.
 * The message key tells success from failure, and the payload is the body or the error text.
 */
package dashboard.service

import com.ixlevio.landing.dashboard.model.wallet.Wallet
import app.dashboard.events.DashboardEventMessage
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import com.ixlevio.network.http.RetryingCallback

class DashboardWalletCallback : RetryingCallback<Wallet>() {

    override fun handleFailure(call: Call<Wallet>, t: Throwable) {
        // Only t.message is sent, and it may be null. The Throwable itself is not posted.
        EventBus.getDefault().post(DashboardEventMessage("dashboard_wallet_failure", t.message))
    }

    override fun handleSuccess(call: Call<Wallet>, response: Response<Wallet>) {
        EventBus.getDefault().post(DashboardEventMessage("dashboard_wallet_refreshed", response.body()))
    }
}
