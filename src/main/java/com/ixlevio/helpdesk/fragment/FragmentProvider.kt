/*
 * Returns the same fragment it was built with on each call.
 */
package com.ixlevio.helpdesk.fragment

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
