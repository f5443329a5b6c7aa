/*
 * Suspending function object that builds the filter tab list from VehicleUiProvider using the
 * fragment's context.
 */
package com.ixlevio.landing.vehiclefragment.fragment

import com.ixlevio.common.model.ActionableTab
import kotlinx.coroutines.CoroutineScope
import landing.vehiclefragment.manager.VehicleUiProvider

class DeferredFiltersCoroutine(
    private val fragment: VehicleListFragment
) : suspend (CoroutineScope) -> ArrayList<ActionableTab> {
    /**
     * requireContext throws if the fragment is not attached when this runs.
     */
    override suspend fun invoke(scope: CoroutineScope): ArrayList<ActionableTab> =
        VehicleUiProvider.getFilterUiItems(fragment.requireContext())
}
