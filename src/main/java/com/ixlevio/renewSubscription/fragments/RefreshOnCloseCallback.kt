package com.ixlevio.renewSubscription.fragments

import subscription.DiscountCodeSheet

internal class RefreshOnCloseCallback(
    private val sheet: DiscountCodeSheet,
    private val fragment: OrderSummaryFragment
) : () -> Unit {
    override fun invoke() {
        closeAndRefresh()
    }

    /**
     * Closes the discount sheet first, then asks the order summary's view model to refresh.
     */
    fun closeAndRefresh() {
        sheet.dismissSheet()
        fragment.viewModel.updateOrderSummary()
    }
}
