package com.ixlevio.landing.vehiclefragment.fragment

import extensions.setVisible
import viewmodel.LoaderListener

class LoadingStateListener(private val fragment: VehicleListFragment) : LoaderListener {
    override fun setLoading(isLoading: Boolean) {
        fragment.binding?.loaderLayout?.setVisible(isLoading)
        // Refresh the filters once, after the first load has finished
        if (!fragment.pendingStatusFilter && !isLoading) {
            // The flag is set before refreshing, so later loading changes skip this branch even if
            // the refresh starts another load.
            fragment.pendingStatusFilter = true
            fragment.refreshFilters()
        }
    }
}
