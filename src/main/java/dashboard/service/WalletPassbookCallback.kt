package dashboard.service

import app.dashboard.events.DashboardEventMessage
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import com.ixlevio.network.http.RetryingCallback
import com.ixlevio.wallet.model.WalletPassbookData

/**
 * Untyped result: subscribers to the received event must cast the body themselves. Both events
 * name the passbook type the request was for, since every passbook hears them.
 */
class WalletPassbookCallback(private val passbookType: Int) : RetryingCallback<List<WalletPassbookData>>() {

    override fun handleFailure(call: Call<List<WalletPassbookData>>, t: Throwable) {
        // Failure posts only the passbook type; the cause in t is dropped.
        EventBus.getDefault().post(DashboardEventMessage("get_wallet_passbook_declined", passbookType))
    }

    override fun handleSuccess(call: Call<List<WalletPassbookData>>, response: Response<List<WalletPassbookData>>) {
        EventBus.getDefault().post(DashboardEventMessage("get_wallet_passbook_received", Pair(passbookType, response.body())))
    }
}
