/*
 * Gives the host activity's ViewModelStore, so view models held there are kept at activity scope
 * rather than fragment scope.
 */
package com.ixlevio.solbeTo.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
