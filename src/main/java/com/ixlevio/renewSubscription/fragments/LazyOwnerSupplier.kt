/*
 * Forwards each call to the given supplier, so no owner is cached here.
 */
package com.ixlevio.renewSubscription.fragments

import androidx.lifecycle.ViewModelStoreOwner

class LazyOwnerSupplier(
    private val supplier: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return supplier()
    }
}
