/*
 * Forwards each call to the wrapped producer, so the owner is obtained afresh on every invoke
 * rather than cached.
 */
package alerts.comments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
