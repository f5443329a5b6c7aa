/*
 * Turns each non-null search text into a filtering query on the service-task adapter.
 */
package com.ixlevio.solbeTo.fragments

import app.documents.ui.SearchAdapter
import com.ixlevio.solbeTo.models.ServiceTask

internal class ServiceTaskSearchHandler(private val adapter: SearchAdapter<ServiceTask>) : (String?) -> Unit {

    override fun invoke(searchText: String?) {
        // Null text leaves the adapter's filter state untouched.
        if (searchText != null) {
            adapter.run {
                isFilteringEnabled = true
                searchQuery = searchText
            }
        }
    }

}
