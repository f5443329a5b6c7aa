package app.device.dashboard

import androidx.lifecycle.ViewModelStoreOwner

/**
 * A lambda of type Function0<ViewModelStoreOwner> that wraps another
 * Function0<ViewModelStoreOwner> and returns its result.
 */
class ViewModelStoreOwnerLambda(private val producer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    /**
     * Resolution is deferred to each invoke, so the producer runs every time.
     */
    override fun invoke(): ViewModelStoreOwner = producer()
}
