/*
 * Supplies the CreationExtras used to build a view model: a non-null result from the caller's
 * producer wins, otherwise the owner's default extras, or empty extras when the owner has no
 * defaults.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasLookup(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The owner is resolved only when the producer is absent or returns null.
     */
    override fun invoke(): CreationExtras {
        // Lazy.value resolves the lazily created owner
        return extrasProducer?.invoke()
            ?: lazyOwner.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            }
    }
}
