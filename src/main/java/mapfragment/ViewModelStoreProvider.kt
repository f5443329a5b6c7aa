/*
 * Reads the lazy owner when invoked and returns its ViewModelStore; a value that is not a
 * ViewModelStoreOwner makes the cast throw.
 */
package mapfragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(receiver: Lazy<*>) : () -> ViewModelStore {
    private val lazyOwner: Lazy<*> = receiver
    override fun invoke(): ViewModelStore {
        return (lazyOwner.value as ViewModelStoreOwner).viewModelStore
    }
}
