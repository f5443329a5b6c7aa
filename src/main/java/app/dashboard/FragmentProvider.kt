package app.dashboard

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the view model store owner.
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    /**
     * Always returns the same fragment it was built with.
     */
    override fun invoke(): Fragment = fragment
}
