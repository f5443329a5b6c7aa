/*
 * Runs once the filter list reports that every filter is added: it marks the fragment's adapter
 * ready, then applies any chart legend selection stored before then.
 */
package com.ixlevio.landing.vehiclefragment.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import listener.AllFiltersAddedListener

class AllFiltersAddedCallback(private val fragment: VehicleListFragment) : AllFiltersAddedListener {
    override fun onAllFiltersAdded() {
        // Work launched in lifecycleScope is cancelled if the fragment's lifecycle is destroyed
        // before it runs.
        fragment.lifecycleScope.launch(fragment.mainCoroutineDispatcher) {
            fragment.adapterReady = true
            // Apply a filter selection that arrived before the filters were ready
            fragment.pendingChartLegend?.let { legend ->
                fragment.filterAdapter?.selectFilter(legend.toByte())
            }
        }
    }
}
