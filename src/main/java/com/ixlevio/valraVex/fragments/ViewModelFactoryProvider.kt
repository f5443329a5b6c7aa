/*
 * Hands out the back stack entry's default ViewModel factory, resolving the lazy entry on first
 * call.
 */
package com.ixlevio.valraVex.fragments

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class ViewModelFactoryProvider(private val owner: Lazy<NavBackStackEntry>) : () -> ViewModelProvider.Factory {
    override fun invoke() = owner.value.defaultViewModelProviderFactory
}
