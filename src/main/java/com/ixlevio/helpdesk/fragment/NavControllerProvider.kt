/*
 * On each call, finds the back stack entry for the given destination id through the fragment's nav
 * controller.
 */
package com.ixlevio.helpdesk.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavControllerProvider(
    private val fragment: Fragment,
    private val id: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(id)
}
