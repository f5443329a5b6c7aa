/*
 * Picks the ViewModelProvider.Factory for a lazily resolved owner: the owner's default factory
 * when it offers one, otherwise the fragment's own default factory.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLookup(
    private val fragment: Fragment,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * An owner that does not implement HasDefaultViewModelProviderFactory yields null, so the
     * elvis falls through to the fragment's factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Lazy.value resolves the lazily created owner
        return lazyOwner.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.getDefaultViewModelProviderFactory() else null
        } ?: fragment.getDefaultViewModelProviderFactory()
    }
}
