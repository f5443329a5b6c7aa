/*
 * Turns an owner-producing function into a function object, calling the producer again on every
 * invoke without caching its result.
 */
package alerts2

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
