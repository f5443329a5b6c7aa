/*
 * Callable that calls the producer each time it is invoked and does not cache the owner.
 */
package com.ixlevio.newReports.fragment

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
