package app.dashboard

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the view model store owner from the given producer.
 */
class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    /**
     * Calls the producer on every invocation; caching is left to the caller.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
