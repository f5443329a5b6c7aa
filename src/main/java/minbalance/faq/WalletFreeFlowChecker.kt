/*
 * Reports free flow only when the wallet, its meta and the flag are all present and true.
 */
package minbalance.faq

import com.ixlevio.landing.dashboard.model.wallet.Wallet

object WalletFreeFlowChecker {
    fun isFreeFlow(wallet: Wallet?): Boolean {
        return wallet?.walletMeta?.isFreeFlow == true
    }
}
