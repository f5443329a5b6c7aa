/*
 * Supplies creation extras for a ViewModel: a caller-supplied producer wins when present;
 * otherwise the lazily resolved store owner's default extras, or CreationExtras.Empty when that
 * owner lacks a default factory.
 */
package app.dialog.adddocument

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: viewModelLazy.value.let { storeOwner ->
                (storeOwner as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
}
