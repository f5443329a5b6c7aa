/*
 * Returns the host activity's ViewModelStore on every call; requireActivity throws if the fragment
 * is detached.
 */
package com.ixlevio.renewSubscription.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
