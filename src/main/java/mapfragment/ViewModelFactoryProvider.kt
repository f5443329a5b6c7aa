/*
 * Chooses the ViewModel factory: the lazily resolved owner's default factory when it has one,
 * falling back to the fragment's own default factory when the owner lacks the interface or yields
 * null.
 */
package mapfragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<*>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return when (owner.value) {
            is HasDefaultViewModelProviderFactory -> (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
            else -> fragment.defaultViewModelProviderFactory
        }
    }
}
