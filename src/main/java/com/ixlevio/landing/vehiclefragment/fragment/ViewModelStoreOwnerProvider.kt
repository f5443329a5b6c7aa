package com.ixlevio.landing.vehiclefragment.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Wraps an owner producer, so each call runs it again and returns the owner it yields.
 */
class ViewModelStoreOwnerProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
