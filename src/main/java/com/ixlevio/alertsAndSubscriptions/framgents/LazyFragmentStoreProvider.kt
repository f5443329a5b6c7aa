/*
 * Returns the view-model store of a fragment that is resolved lazily on the first call.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class LazyFragmentStoreProvider(
    private val ownerLazy: Lazy<Fragment>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
