/*
 * Reports a WalletModel passbook request on the default EventBus. Success posts the body under a
 * received key, and failure posts a declined message with no payload.
 */
package dashboard.service

import com.ixlevio.wallet.model.WalletModel
import app.dashboard.events.DashboardEventMessage
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import com.ixlevio.network.http.RetryingCallback

class YesWalletPassbookCallback : RetryingCallback<WalletModel>() {

    override fun handleFailure(call: Call<WalletModel>, t: Throwable) {
        // The Throwable in t is dropped.
        EventBus.getDefault().post(DashboardEventMessage("get_yes_wallet_passbook_declined"))
    }

    override fun handleSuccess(call: Call<WalletModel>, response: Response<WalletModel>) {
        EventBus.getDefault().post(DashboardEventMessage("get_yes_wallet_passbook_received", response.body()))
    }
}
