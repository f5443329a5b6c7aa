/*
 * Handles a filter-list response by clearing the loading state and handing the returned list to
 * the fragment's update for this filter; a null response or null data hands over null.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import com.ixlevio.alertsAndSubscriptions.model.AlertFilter
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterListResponse
import viewmodel.Resource

class FilterListResponseHandler(
    private val fragment: AlertsFilterFragment,
    private val filter: AlertFilter,
) : (Resource<AlertFilterListResponse>?) -> Unit {

    override fun invoke(response: Resource<AlertFilterListResponse>?) {
        fragment.setLoading(false)
        val filterList = response?.data?.filterDataList
        fragment.updateFilterItems(filter, filterList)
    }
}
