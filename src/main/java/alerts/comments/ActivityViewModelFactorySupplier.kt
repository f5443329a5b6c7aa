/*
 * Lazily supplies the host activity's default view-model factory for a fragment; requireActivity
 * throws if the fragment is unattached when invoked.
 */
package alerts.comments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactorySupplier(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
