/*
 * Chooses a ViewModelProvider.Factory. It uses the lazily resolved owner's default factory when
 * the owner has one, and falls back to the fragment's own default. Reading owner.value forces the
 * Lazy on the first invoke.
 */
package com.ixlevio.helpdesk.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class AddDetailsDefaultFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
