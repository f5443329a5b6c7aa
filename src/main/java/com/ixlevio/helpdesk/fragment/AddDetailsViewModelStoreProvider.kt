/*
 * Supplies the ViewModelStore of the lazily resolved owner; the first invoke triggers that
 * resolution.
 */
package com.ixlevio.helpdesk.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AddDetailsViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
