/*
 * Applies each non-null search text as a filtering query on the vehicle adapter.
 */
package com.ixlevio.solbeTo.fragments

import app.documents.ui.SearchAdapter
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel

internal class VehicleSearchHandler(private val adapter: SearchAdapter<VehicleDataModel>) : (String?) -> Unit {

    override fun invoke(searchText: String?) {
        // Null input is ignored, so the previous query stays in place.
        if (searchText != null) {
            adapter.run {
                isFilteringEnabled = true
                searchQuery = searchText
            }
        }
    }

}
