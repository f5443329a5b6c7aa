/*
 * Exposes a fragment as a function that returns that same fragment on every call.
 */
package com.ixlevio.renewSubscription.fragments

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
