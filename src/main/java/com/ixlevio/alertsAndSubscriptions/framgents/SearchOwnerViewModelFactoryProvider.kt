/*
 * Returns the back-stack entry's default view-model factory, resolving the Lazy entry only when
 * this is first invoked.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class SearchOwnerViewModelFactoryProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = backStackEntry.value.defaultViewModelProviderFactory
}
