/*
 * Provides the ViewModelProvider.Factory for view model creation. It prefers the owner's default
 * factory and otherwise uses the fragment's.
 */
package com.ixlevio.syleTia.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the view model factory: the owner's default factory, else the fragment's
class DefaultFactoryProducer(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner on the first call, and later calls reuse the same
        // instance.
        val invoked = owner.value
        return when (invoked) {
            is HasDefaultViewModelProviderFactory -> {
                invoked.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            else -> {
                fragment.defaultViewModelProviderFactory
            }
        }
    }
}
