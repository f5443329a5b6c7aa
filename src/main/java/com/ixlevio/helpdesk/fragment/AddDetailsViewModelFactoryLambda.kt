/*
 * Supplies the default factory of a navigation back-stack entry. The Lazy entry is resolved on the
 * first call and reused afterwards.
 */
package com.ixlevio.helpdesk.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class AddDetailsViewModelFactoryLambda(
    private val navGraphEntry: Lazy<NavBackStackEntry>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = navGraphEntry.value.defaultViewModelProviderFactory
}
