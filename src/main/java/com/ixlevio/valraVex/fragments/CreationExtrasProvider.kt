/*
 * Supplies ViewModel creation extras from the given producer, or, only when no producer is given,
 * the back stack entry's defaults, resolving that lazy entry only then.
 */
package com.ixlevio.valraVex.fragments

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val owner: Lazy<NavBackStackEntry>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: owner.value.defaultViewModelCreationExtras
    }
}
