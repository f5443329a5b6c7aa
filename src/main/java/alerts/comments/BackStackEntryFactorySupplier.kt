/*
 * Supplies the view-model factory for a lazily resolved store owner, preferring the owner's own
 * default factory and falling back to the fragment's when the owner offers none.
 */
package alerts.comments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class BackStackEntryFactorySupplier(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The safe cast yields null for an owner that does not implement
        // HasDefaultViewModelProviderFactory, which selects the fragment's factory instead.
        val factoryOwner = owner.value as? HasDefaultViewModelProviderFactory
        return factoryOwner?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
