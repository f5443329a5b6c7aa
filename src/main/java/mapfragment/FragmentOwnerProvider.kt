/*
 * Wraps one fragment as a function that returns that same fragment.
 */
package mapfragment

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
