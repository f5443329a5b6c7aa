package com.ixlevio.renewSubscription.fragments

import subscription.DiscountCodeSheet

internal class RefreshOnCloseCallback(
    private val sheet: DiscountCodeSheet,
    private val outer: RenewSubscriptionSheet
) : () -> Unit {
    override fun invoke() {
        closeAndRefresh()
    }

    /**
     * Closes the discount sheet first, then asks the outer sheet's view model to refresh.
     */
    fun closeAndRefresh() {
        sheet.close()
        outer.viewModel.refresh()
    }
}
