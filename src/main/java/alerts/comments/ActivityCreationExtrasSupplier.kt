/*
 * Supplies view-model creation extras for a fragment: the given producer's result when one is
 * passed, otherwise the host activity's default extras.
 */
package alerts.comments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The elvis fallback runs only when no producer was passed, because a producer always
        // returns non-null extras; requireActivity throws if the fragment is not attached at that
        // moment.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
