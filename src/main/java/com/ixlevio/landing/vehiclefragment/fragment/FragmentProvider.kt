package com.ixlevio.landing.vehiclefragment.fragment

import androidx.fragment.app.Fragment

/**
 * Function object that returns the fragment it was built with.
 */
class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
