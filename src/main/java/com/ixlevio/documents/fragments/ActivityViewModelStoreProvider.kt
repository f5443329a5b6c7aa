/*
 * Hands out the hosting activity's ViewModelStore, so view models kept there live as long as the
 * activity.
 */
package com.ixlevio.documents.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
