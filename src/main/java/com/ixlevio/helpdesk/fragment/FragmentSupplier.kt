/*
 * Exposes one fixed fragment as a function that returns that same instance.
 */
package com.ixlevio.helpdesk.fragment

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
