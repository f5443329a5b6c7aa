/*
 * Returns the default view-model factory of a lazily resolved fragment, resolving the fragment
 * only when the factory is requested.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class LazyFragmentFactoryProvider(
    private val ownerLazy: Lazy<Fragment>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        ownerLazy.value.defaultViewModelProviderFactory
}
