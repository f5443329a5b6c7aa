/*
 * Publishes the result of a PgResponseNew request on the default EventBus as a
 * DashboardEventMessage under a success or a failure key.
 */
package dashboard.service

import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgResponseNew
import app.dashboard.events.DashboardEventMessage
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import com.ixlevio.network.http.RetryingCallback

class YesWalletPgPrefCallback : RetryingCallback<PgResponseNew>() {
    /**
     * The parameters are nullable and are read with safe calls, so a null Throwable posts a null
     * message.
     */
    override fun handleFailure(call: Call<PgResponseNew>?, t: Throwable?) {
        EventBus.getDefault()
            .post(DashboardEventMessage("YES_WALLET_PG_PREF_FAILED", t?.message))
    }

    /**
     * A null response or a null body sends a null payload.
     */
    override fun handleSuccess(call: Call<PgResponseNew>?, response: Response<PgResponseNew>?) {
        EventBus.getDefault().post(
            DashboardEventMessage(
                "YES_WALLET_PG_PREF_SUCCESS",
                response?.body()
            )
        )
    }
}
