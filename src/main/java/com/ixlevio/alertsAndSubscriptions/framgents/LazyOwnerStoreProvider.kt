/*
 * Returns the view-model store of a store owner that is resolved lazily on the first call.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class LazyOwnerStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
