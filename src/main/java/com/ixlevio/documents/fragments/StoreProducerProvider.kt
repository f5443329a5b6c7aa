/*
 * Adapts a plain producer lambda to Function0, calling it anew on every invoke without caching.
 */
package com.ixlevio.documents.fragments

import androidx.lifecycle.ViewModelStoreOwner

class StoreProducerProvider(
    private val producer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = producer.invoke()
}
