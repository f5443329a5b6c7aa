/*
 * Looks up the back stack entry for the given navigation graph id through the fragment's
 * navigation controller on each call.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

private class NavBackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> androidx.navigation.NavBackStackEntry {
    override fun invoke(): androidx.navigation.NavBackStackEntry =
        fragment.findNavController().getBackStackEntry(navGraphId)
}
