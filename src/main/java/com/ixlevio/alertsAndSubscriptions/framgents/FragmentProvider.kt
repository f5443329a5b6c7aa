/*
 * Wraps one fixed fragment as a function that returns that same instance.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import androidx.fragment.app.Fragment

private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
