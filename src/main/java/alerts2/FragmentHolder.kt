/*
 * Wraps a fragment so it can be passed wherever a fragment-returning function is expected.
 */
package alerts2

import androidx.fragment.app.Fragment

class FragmentHolder(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
