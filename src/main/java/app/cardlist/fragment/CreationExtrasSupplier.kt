/*
 * Supplies the CreationExtras used to build a ViewModel. An explicit producer wins; otherwise the
 * owner's default extras are used, or empty extras when the owner offers none.
 */
package app.cardlist.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val explicitExtras = extrasProducer?.invoke()
        if (explicitExtras != null) return explicitExtras

        // This point is reached only when no producer was given, and it is the first place the
        // lazy owner is read.
        val hasDefault = owner.value as? HasDefaultViewModelProviderFactory
        return hasDefault?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
