/*
 * Returns the fragment it was built with, as a zero-argument function.
 */
package alerts.comments

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
