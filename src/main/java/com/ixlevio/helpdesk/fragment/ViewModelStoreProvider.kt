/*
 * Returns the back stack entry's ViewModel store, resolving the lazy entry on the first call.
 */
package com.ixlevio.helpdesk.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class ViewModelStoreProvider(
    private val lazy: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
