/*
 * Supplies the view model store of a navigation back stack entry, resolving the lazy entry on
 * first use.
 */
package com.ixlevio.helpdesk.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class ViewModelStoreSupplier(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
