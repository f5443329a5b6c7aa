/*
 * Finds the back-stack entry for destinationId in the fragment's NavController; getBackStackEntry
 * throws if that destination is not on the back stack.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class SearchNavBackStackEntryProvider(
    private val fragment: Fragment,
    private val destinationId: Int,
) : () -> NavBackStackEntry {

    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(destinationId)
    }
}
