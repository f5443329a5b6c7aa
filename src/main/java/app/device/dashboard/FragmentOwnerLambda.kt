package app.device.dashboard

import androidx.fragment.app.Fragment

/**
 * A lambda of type Function0<Fragment> that always returns the given `Fragment`.
 */
class FragmentOwnerLambda(private val fragment: Fragment) : () -> Fragment {
    /**
     * Each call returns the same fragment instance given at construction.
     */
    override fun invoke(): Fragment = fragment
}
