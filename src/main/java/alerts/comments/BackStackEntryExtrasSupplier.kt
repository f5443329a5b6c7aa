/*
 * Supplies creation extras for a view model scoped to a lazily resolved store owner: the
 * producer's extras first, then the owner's default extras, else empty extras.
 */
package alerts.comments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class BackStackEntryExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // Reading owner.value resolves the lazy owner here, so it must be obtainable by now; an
        // owner without a default factory gets CreationExtras.Empty.
        val factoryOwner = owner.value as? HasDefaultViewModelProviderFactory
        return factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
