/*
 * Returns the back-stack entry's ViewModelStore, so view models share that navigation
 * destination's scope.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class SearchOwnerViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
