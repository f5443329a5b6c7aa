package com.ixlevio.helpdesk.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

/** Uses the given extras if any, otherwise those of the back stack entry. */
class CreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> CreationExtras {

    /**
     * Explicit extras win even when the back stack entry has its own defaults.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
}
