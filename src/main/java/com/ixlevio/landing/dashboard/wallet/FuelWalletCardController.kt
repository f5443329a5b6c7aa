/*
 * Specializes the shared wallet card controller for the fuel wallet. It supplies the card's labels
 * and answers taps by posting WalletEvents on the default EventBus for other components to handle.
 */
package com.ixlevio.landing.dashboard.wallet

import android.view.View
import com.ixlevio.R
import com.ixlevio.landing.dashboard.model.wallet.Wallet
import app.analytics.Analytics
import com.ixlevio.core.extensions.getString
import app.helpers.ToastUtils
import com.ixlevio.features.wallet.events.WalletEvent
import app.network.result.NetworkUtils
import org.greenrobot.eventbus.EventBus

class FuelWalletCardController(view: View, wallet: Wallet) :
    BaseWalletViewController(view, wallet) {

    override fun getRechargeText(): String = getString(R.string.add_money)

    override fun getName(): String = context.getString(R.string.fuel_wallet)

    override fun rechargeClicked() {
        if (NetworkUtils.isInternetConnected()) {
            // This event is posted only when online, while the analytics event below is logged in
            // both cases.
            EventBus.getDefault().post(WalletEvent("open_fuel_request_page"))
        } else {
            ToastUtils.showToast(R.string.no_internet)
        }
        Analytics.logEvent("Frag_Dash_Fuel_Money")
    }

    override fun rowItemClicked() {
        Analytics.logEvent("Frag_Dash_Fuel_Item")
        // The 0 goes with the passbook request, and the prepaid card posts 1 for the same action.
        EventBus.getDefault().post(WalletEvent("open_wallet_passbook", 0))
    }

    override fun getLogo() = 0
}
