package com.ixlevio.renewSubscription.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OrderViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The store comes from whatever owner Lazy.value yields from the lazy owner.
        return ownerLazy.value.viewModelStore
    }
}
