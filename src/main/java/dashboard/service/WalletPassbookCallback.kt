package dashboard.service

import app.dashboard.events.DashboardEventMessage
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.wallet.model.WalletPassbookData

/**
 * Untyped result: subscribers to the received event must cast the body themselves.
 */
class WalletPassbookCallback : RetryingCallback<List<WalletPassbookData>>() {

    override fun handleFailure(call: Call<List<WalletPassbookData>>, t: Throwable) {
        // Failure posts no payload; the cause in t is dropped.
        EventBus.getDefault().post(DashboardEventMessage("get_wallet_passbook_declined"))
    }

    override fun handleSuccess(call: Call<List<WalletPassbookData>>, response: Response<List<WalletPassbookData>>) {
        EventBus.getDefault().post(DashboardEventMessage("get_wallet_passbook_received", response.body()))
    }
}
