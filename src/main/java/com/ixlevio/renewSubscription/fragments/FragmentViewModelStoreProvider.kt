/*
 * Returns the host activity's ViewModelStore rather than the fragment's own; requireActivity
 * throws when no activity is attached.
 */
package com.ixlevio.renewSubscription.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
