/*
 * Acts as a zero-argument supplier that picks the ViewModelProvider.Factory for a view-model
 * lookup, reading the store owner each time it is invoked.
 */
package com.ixlevio.renewSubscription.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Supplies the owner's default view-model factory, falling back to the fragment's own.
class DefaultFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    public override operator fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy owner if it has not been resolved yet.
        val owner = ownerLazy.value
        if ((owner as? HasDefaultViewModelProviderFactory) != null) {
            val injectedFactory = (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            // A null factory from the owner also drops through to the fragment's factory.
            if (injectedFactory != null) {
                return injectedFactory
            }
        }
        return fragment.defaultViewModelProviderFactory
    }

}
