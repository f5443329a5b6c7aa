package app.device.dashboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A lambda of type Function0<ViewModelStore> that returns the [ViewModelStore] of the
 * lazily resolved owner.
 */
class ViewModelStoreLambda(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reading owner.value resolves the lazy owner on first use, not at construction.
        return owner.value.viewModelStore
    }
}
