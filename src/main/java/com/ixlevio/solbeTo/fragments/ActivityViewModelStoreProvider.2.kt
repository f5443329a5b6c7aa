package com.ixlevio.solbeTo.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws if the fragment is not attached, so call only while attached.
        return fragment.requireActivity().viewModelStore
    }
}
