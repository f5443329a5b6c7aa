/*
 * Supplies CreationExtras from the producer if given, else from the back-stack entry, which the
 * Lazy resolves on first use and then reuses.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class SearchOwnerCreationExtrasProvider(
    private val producer: (() -> CreationExtras)?,
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return producer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
    }
}
