/*
 * Returns the back stack entry's default ViewModel factory, resolving the lazy entry on the first
 * call.
 */
package com.ixlevio.helpdesk.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class ViewModelFactoryProvider(
    private val lazy: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = lazy.value.defaultViewModelProviderFactory
}
