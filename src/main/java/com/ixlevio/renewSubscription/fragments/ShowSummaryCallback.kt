/*
 * When invoked, calls hide on the total amount loader and then passes true and the fragment's
 * onClickListener to the view-summary button, in that order.
 */
package com.ixlevio.renewSubscription.fragments

import app.binding.OrderSummaryBinding2
import app.ui.tint.hide
import app.ui.tint.setEnabledWithListener

internal class ShowSummaryCallback(
    private val binding: OrderSummaryBinding2,
    private val fragment: RenewSubscriptionsFragment
) : () -> Unit {
    override fun invoke() {
        showSummaryReady()
    }

    fun showSummaryReady() {
        binding.totalAmountLoader.hide()
        binding.viewSummaryButton.setEnabledWithListener(true, fragment.onClickListener)
    }
}
