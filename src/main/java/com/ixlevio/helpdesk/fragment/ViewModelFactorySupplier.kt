/*
 * Supplies the default view model factory of a navigation back stack entry, resolved lazily when
 * first invoked.
 */
package com.ixlevio.helpdesk.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class ViewModelFactorySupplier(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        backStackEntry.value.defaultViewModelProviderFactory
}
