/*
 * Gives creation extras from the producer when one was passed, otherwise the back stack entry's
 * defaults, resolving the lazy entry only then.
 */
package com.ixlevio.helpdesk.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val lazy: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: lazy.value.defaultViewModelCreationExtras
}
