/*
 * Hands out the back stack entry's ViewModelStore, so ViewModels kept there share that entry's
 * lifetime.
 */
package com.ixlevio.valraVex.fragments

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class ViewModelStoreProvider(private val owner: Lazy<NavBackStackEntry>) : () -> ViewModelStore {
    override fun invoke() = owner.value.viewModelStore
}
