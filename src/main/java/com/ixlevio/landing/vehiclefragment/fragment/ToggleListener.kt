package com.ixlevio.landing.vehiclefragment.fragment

import app.scroll.FlagListener

/**
 * Hands each FlagListener change to the fragment to show or hide its no-data text.
 */
class ToggleListener(private val fragment: VehicleListFragment) : FlagListener {
    override fun onChanged(visible: Boolean) {
        fragment.showNoDataText(visible)
    }
}
