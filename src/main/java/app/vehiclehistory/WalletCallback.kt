/*
 * Callback for passing on an updated wallet to a listener.
 */
package app.vehiclehistory

import com.ixlevio.landing.dashboard.model.wallet.Wallet

interface WalletCallback {
  fun onWalletUpdated(wallet: Wallet)
}
