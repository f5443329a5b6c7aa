/*
 * Function object that always returns the fragment it was constructed with.
 */
package com.ixlevio.helpdesk.fragment

import androidx.fragment.app.Fragment

class AddDetailsFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
