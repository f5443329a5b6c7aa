/*
 * Adapts a store-owner lambda to Function0, calling it anew on every invoke with no caching.
 */
package app.dialog.adddocument

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = provider()
}
