/*
 * Provides the CreationExtras for view model creation, meant to be passed where a producer
 * function is expected. An explicit producer always wins.
 */
package com.ixlevio.syleTia.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the view model creation extras: the given producer's, else the owner's defaults, else empty extras
class DefaultExtrasProducer(private val producer: (() -> CreationExtras)?, private val owner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        producer?.invoke()
            ?: run {
                // This is reached only when no producer was given, since invoke returns a non-null
                // value. Only then is the lazy owner resolved.
                val invoked = owner.value
                when (invoked) {
                    is HasDefaultViewModelProviderFactory -> {
                        invoked.defaultViewModelCreationExtras
                    }
                    else -> {
                        CreationExtras.Empty
                    }
                }
            }
}
