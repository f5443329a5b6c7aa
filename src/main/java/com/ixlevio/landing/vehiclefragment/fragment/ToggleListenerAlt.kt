package com.ixlevio.landing.vehiclefragment.fragment

import app.scroll.ValueListener

/**
 * Hands each ValueListener change to the fragment to show or hide its no-data text.
 */
class ToggleListenerAlt(private val fragment: VehicleListFragment) : ValueListener {
    override fun onChanged(visible: Boolean) {
        fragment.showNoDataText(visible)
    }
}
