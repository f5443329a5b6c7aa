package app.dialog.adddocument

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    // Resolves the lazily created store owner before reading its store
    override fun invoke(): ViewModelStore = viewModelLazy.value.viewModelStore
}
