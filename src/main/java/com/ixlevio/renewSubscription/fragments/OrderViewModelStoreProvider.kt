package com.ixlevio.renewSubscription.fragments

import androidx.fragment.app.u0_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OrderViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The store comes from whatever owner u0_2.a yields from the lazy owner.
        return u0_2.a(ownerLazy).viewModelStore
    }
}
