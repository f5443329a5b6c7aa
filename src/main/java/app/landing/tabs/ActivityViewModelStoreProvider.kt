/*
 * Supplies the host activity's ViewModelStore, so ViewModels stored through it are shared at
 * activity scope.
 */
package app.landing.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
