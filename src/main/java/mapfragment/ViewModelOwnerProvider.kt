/*
 * Casts whatever the wrapped function returns to ViewModelStoreOwner; any other value throws
 * ClassCastException.
 */
package mapfragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val provider: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke() = provider.invoke() as ViewModelStoreOwner
}
