/*
 * Chooses the factory used to create view models. The owner's default factory wins, and the
 * fragment's own default factory is the fallback.
 */
package app.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Uses the owner's default factory, falling back to the fragment's default factory.
 */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val hasDefaultFactory = owner.value as? HasDefaultViewModelProviderFactory
        // This fallback covers an owner that does not implement
        // HasDefaultViewModelProviderFactory.
        hasDefaultFactory?.defaultViewModelProviderFactory?.let { return it }
        return fragment.defaultViewModelProviderFactory
    }
}
