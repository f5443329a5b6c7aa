/*
 * Callable returning the lazily resolved owner's ViewModel store, where the first call initializes
 * the owner.
 */
package com.ixlevio.newReports.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
