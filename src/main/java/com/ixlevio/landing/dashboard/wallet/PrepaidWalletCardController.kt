/*
 * Specializes the shared wallet card controller for the prepaid wallet. At construction it adjusts
 * the card's layout, and its taps post events on the default EventBus. Adding money opens a web
 * link built from the wallet's walletMeta. Tapping the row asks for the passbook, as the fuel card
 * does.
 */
package com.ixlevio.landing.dashboard.wallet

import android.view.View
import android.widget.TableLayout
import com.ixlevio.R
import com.ixlevio.accessrights.data.Permissions
import com.ixlevio.common.widget.LocoCardViewButton
import com.ixlevio.landing.dashboard.model.wallet.Wallet
import app.analytics.Analytics
import com.ixlevio.core.extensions.getString
import com.ixlevio.core.extensions.gone
import com.ixlevio.core.extensions.showOrHide
import app.helpers.ToastUtils
import com.ixlevio.features.wallet.events.WalletEvent
import com.ixlevio.features.weblink.events.WebLinkEvent
import app.network.result.NetworkUtils
import org.greenrobot.eventbus.EventBus

class PrepaidWalletCardController(
    private val view: View,
    wallet: Wallet
) :
    BaseWalletViewController(view, wallet) {

    init {
        setupViews()
    }

    // Hides the FAQ section and shows the load money button only with write access
    private fun setupViews() {
        val tbLayout = view.findViewById<TableLayout>(R.id.faqLayout)
        // faqLayout is hidden only when it is currently visible, and a layout already invisible or
        // gone is left as it is.
        if (tbLayout.visibility == View.VISIBLE) {
            view.findViewById<TableLayout>(R.id.faqLayout).gone()
        }
        // A missing permissions object and a null isWritable both compare unequal to true, so in
        // either case the button is hidden.
        view.findViewById<LocoCardViewButton>(R.id.load_money)
            .showOrHide(Permissions.getWalletPermissions()?.isWritable == true)
    }

    override fun getRechargeText(): String = getString(R.string.add_money)

    override fun getName(): String = context.getString(R.string.prepaid_wallet)

    override fun rechargeClicked() {
        if (NetworkUtils.isInternetConnected()) {
            // This is posted only when online, and the analytics event is logged in both branches.
            EventBus.getDefault().post(WebLinkEvent("open_web_link",
                getWallet().walletMeta))
        } else {
            ToastUtils.showToast(R.string.no_internet)
        }
        Analytics.logEvent("Frag_Dash_Prepaid_Money")

    }

    override fun rowItemClicked() {
        Analytics.logEvent("Frag_Dash_Prepaid_Item")
        // The event carries 1 here, where the fuel card passes 0 for the same passbook request.
        EventBus.getDefault().post(WalletEvent("open_wallet_passbook", 1))
    }

    override fun getLogo() = 0
}
