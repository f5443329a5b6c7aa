package com.ixlevio.landing.vehiclefragment.fragment

import extensions.setVisible
import viewmodel.LoaderListener

class LoadingStateListener(private val fragment: VehicleListFragment) : LoaderListener {
    override fun onLoadingStateChanged(isLoading: Boolean) {
        fragment.binding?.loaderLayout?.setVisible(isLoading)
        // Refresh the filters once, after the first load has finished
        if (!fragment.isPendingStatusFilter && !isLoading) {
            // The flag is set before refreshing, so later loading changes skip this branch even if
            // the refresh starts another load.
            fragment.isPendingStatusFilter = true
            fragment.fragmentViewModel.refreshFilters()
        }
    }
}
