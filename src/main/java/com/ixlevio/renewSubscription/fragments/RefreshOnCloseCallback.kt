package com.ixlevio.renewSubscription.fragments

import subscription.DiscountCodeSheet

internal class RefreshOnCloseCallback(
    private val sheet: DiscountCodeSheet,
    private val outer: OrderSummaryFragment
) : () -> Unit {
    override fun invoke() {
        closeAndRefresh()
    }

    /**
     * Closes the discount sheet first, then asks the outer sheet's view model to refresh.
     */
    fun closeAndRefresh() {
        sheet.dismissSheet()
        outer.viewModel.updateOrderSummary()
    }
}
