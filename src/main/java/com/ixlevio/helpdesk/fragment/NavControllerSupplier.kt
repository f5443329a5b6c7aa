package com.ixlevio.helpdesk.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/** Resolves the back stack entry of the given navigation destination. */
class NavControllerSupplier(
    private val fragment: Fragment,
    private val destinationId: Int
) : () -> NavBackStackEntry {

    /**
     * Throws if the destination is not on the back stack, so call it only while that destination
     * exists.
     */
    override fun invoke(): NavBackStackEntry =
        fragment.findNavController().getBackStackEntry(destinationId)
}
