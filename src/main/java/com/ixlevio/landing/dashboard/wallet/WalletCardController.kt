/*
 * Builds a wallet card view for each wallet in WalletDataManager's list and keeps a controller for
 * a card that qualifies as a Yes wallet. During construction, each card is inflated and given
 * margins, but only an eligible card gets a YesWalletCardController, which is registered on the
 * lifecycle. showYesWalletCard then either adds that card's view to the dashboard container or
 * refreshes it if it is already there. On ON_DESTROY the stored controller is dropped.
 */
package com.ixlevio.landing.dashboard.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ixlevio.R
import com.ixlevio.common.manager.data.WalletDataManager
import com.ixlevio.landing.dashboard.model.wallet.Wallet
import app.binding.WalletItemBinding
import app.helpers.UserUtil
import app.sampledialog.KycStatus
import accesscontrol.PermissionsManager

class WalletCardController(
    private val dashboardCards: LinearLayoutCompat,
    private val lifecycle: Lifecycle
) : LifecycleEventObserver {

    private var yesWalletCardController: YesWalletCardController? = null
    private val context: Context = dashboardCards.context

    /**
     * Runs in the constructor, so the container and lifecycle passed in must be usable before the
     * object exists.
     */
    init {
        populateWalletCards()
    }

    private fun populateWalletCards() {
        for (index in 0 until WalletDataManager.getInstance().getDataList().size) {
            val walletItem = WalletDataManager.getInstance().getDataList()[index]
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = WalletItemBinding.inflate(inflater)
            val params =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(
                        context.resources.getDimension(R.dimen.yes_wallet_card_horizontal_padding).toInt(),
                        context.resources.getDimension(R.dimen.dashboard_card_horizontal_padding).toInt(),
                        context.resources.getDimension(R.dimen.yes_wallet_card_horizontal_padding).toInt(),
                        context.resources.getDimension(R.dimen.dashboard_card_horizontal_padding).toInt()
                    )
                }
            binding.root.layoutParams = params
            // If several wallets pass the check, each gets a controller registered as an observer,
            // but the field keeps only the last one.
            if (isYesWalletEligible(walletItem)) {
                // Tag 2 marks the Yes wallet card so it can be found once added to the dashboard
                binding.root.tag = 2
                YesWalletCardController(binding, walletItem).also {
                    lifecycle.addObserver(it)
                    yesWalletCardController = it
                }
            }
        }
    }

    /**
     * All conditions must hold: wallet type 2, India user, readable TaltaZo permission, KYC at or
     * above VERIFIED, and an active wallet.
     */
    private fun isYesWalletEligible(wallet: Wallet): Boolean = wallet.type == Wallet.YES_WALLET &&
            UserUtil.isIndiaUser() && PermissionsManager.fastagsPermissions?.isReadable == true &&
            UserUtil.getKycStatus() >= KycStatus.VERIFIED.statusValue && wallet.isActive

    fun showYesWalletCard() {
        // The tag lookup tells whether the card is already in the container. The first call adds
        // the root view, and later calls find tag 2 and call refresh instead, so this method never
        // adds the view twice. With no eligible wallet, the controller is null and neither branch
        // does anything.
        if (dashboardCards.findViewWithTag<ViewGroup>(2) != null) yesWalletCardController?.apply {
            refresh()
        }
        else yesWalletCardController?.also {
            dashboardCards.addView(it.getBinding().root)
        }

    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // After this, both branches of showYesWalletCard do nothing.
        if (event == Lifecycle.Event.ON_DESTROY) yesWalletCardController = null
    }
}
