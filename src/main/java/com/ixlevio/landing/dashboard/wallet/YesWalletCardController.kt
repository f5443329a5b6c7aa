/*
 * Configures the dashboard card for a Yes wallet. It fixes the icon and title, disables add money,
 * and shows the minimum-balance FAQ row when the wallet meta asks for it. Card and add-money taps
 * post an EventBus event that opens the wallet passbook. A FAQ tap opens a balance explanation
 * through ActivityNavigator.
 */
package com.ixlevio.landing.dashboard.wallet

import android.view.View
import com.ixlevio.R
import com.ixlevio.landing.dashboard.model.wallet.Wallet
import app.binding.WalletItemBinding
import app.message.MessageEvent
import app.ui.tint.applyVisibility
import app.ui.tint.show
import app.helpers.ToastUtils
import minbalance.faq.WalletFreeFlowChecker
import app.deeplink.ActivityNavigator
import app.network.result.NetworkUtils
import org.greenrobot.eventbus.EventBus

class YesWalletCardController(
    private val binding: WalletItemBinding,
    wallet: Wallet
) : BaseWalletViewController(binding, wallet) {
    private var balanceSheet = ActivityNavigator

    init {
        loadData()
    }

    override fun getIconResId(): Int = R.drawable.ic_yes_wallet

    override fun getTitle(): String = context.getString(R.string.account_balance)

    override fun isAddMoneyEnabled(): Boolean = false

    override fun loadData() {
        // The FAQ row and its separator both follow showMab; a null wallet or null meta hides
        // them.
        binding.faqLayout.applyVisibility(wallet?.walletMeta?.showMab == true)
        binding.separator.applyVisibility(wallet?.walletMeta?.showMab == true)
        binding.mabOrMmbFaqTv.show()
        binding.faqLayout.setOnClickListener(::onFaqClicked)
    }

    override fun onAddMoneyClick() {
        if (NetworkUtils.isNetworkAvailable()) {
            // Posts the same event as a card click, but only when a network is available;
            // otherwise it shows a toast.
            EventBus.getDefault().post(MessageEvent("open_wallet_passbook", 2))
        } else {
            ToastUtils.showToast(R.string.no_internet)
        }
    }

    override fun onCardClick() {
        EventBus.getDefault().post(MessageEvent("open_wallet_passbook", 2))
    }

    // Free-flow wallets show the mandatory balance, others the minimum account balance
    private fun onFaqClicked(view: View) = WalletFreeFlowChecker.isFreeFlow(wallet).let {
        val minAccBalance = if (it) wallet?.walletMeta?.mmbAmount?.toString() else wallet?.walletMeta?.mab?.toString()
        val titleTxt = if (it) context.getString(R.string.minimum_mandatory_balance)
        else context.getString(R.string.minimum_account_balance)
        // The fourth argument is true unless isFreeFlow is exactly true, so a null meta counts as
        // not free-flow.
        balanceSheet.openMabFaqWithSource(context, titleTxt, null, wallet?.walletMeta?.isFreeFlow != true, minAccBalance)
    }

    fun getBinding(): WalletItemBinding = binding
}
