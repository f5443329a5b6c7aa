/*
 * Returns the fragment given at construction on every call.
 */
package app.cardlist.fragment

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
