/*
 * Returns the fragment's back stack entry for the given destination id, looked up anew on each
 * call; it throws if none is on the stack.
 */
package com.ixlevio.valraVex.fragments

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavControllerProvider(private val fragment: Fragment, private val id: Int) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(id)
    }
}
