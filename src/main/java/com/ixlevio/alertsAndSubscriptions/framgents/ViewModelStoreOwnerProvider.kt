/*
 * Adapts a store-owner producer into a function type, calling the producer again on each
 * invocation.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProvider(
    private val producer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}
