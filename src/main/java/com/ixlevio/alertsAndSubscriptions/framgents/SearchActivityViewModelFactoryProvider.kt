/*
 * Returns the host activity's default view-model factory each time it is invoked; requireActivity
 * throws if the fragment is detached.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SearchActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
