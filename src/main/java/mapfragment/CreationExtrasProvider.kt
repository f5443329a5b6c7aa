/*
 * Supplies CreationExtras for a ViewModel lookup: an explicit producer wins, otherwise the lazily
 * resolved owner's default extras, or CreationExtras.Empty when the owner offers none.
 */
package mapfragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val producer: (() -> CreationExtras)?, private val owner: Lazy<*>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return this.producer?.invoke() ?: run {
            when (owner.value) {
                is HasDefaultViewModelProviderFactory -> return (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
                else -> return CreationExtras.Empty
            }
        }
    }
}
