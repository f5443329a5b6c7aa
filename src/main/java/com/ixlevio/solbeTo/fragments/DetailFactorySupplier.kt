/*
 * Returns the lazy owner's default ViewModel factory when it offers one, and otherwise the
 * fragment's own default factory.
 */
package com.ixlevio.solbeTo.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the factory for ViewModels bound to the detail fragment.
 */
class DetailFactorySupplier(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading owner.value initializes the Lazy on the first invoke. An owner without a default
        // factory becomes null here and falls back.
        val vmOwner = owner.value as? HasDefaultViewModelProviderFactory
        return vmOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
