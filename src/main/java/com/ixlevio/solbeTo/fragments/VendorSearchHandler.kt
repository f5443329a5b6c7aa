/*
 * Applies each non-null search text as a filtering query on the vendor adapter.
 */
package com.ixlevio.solbeTo.fragments

import app.documents.ui.SearchAdapter
import com.ixlevio.solbeTo.models.VendorModel

internal class VendorSearchHandler(private val adapter: SearchAdapter<VendorModel>) : (String?) -> Unit {

    override fun invoke(searchText: String?) {
        // A null text changes nothing on the adapter.
        if (searchText != null) {
            adapter.run {
                isFilteringEnabled = true
                searchQuery = searchText
            }
        }
    }

}
