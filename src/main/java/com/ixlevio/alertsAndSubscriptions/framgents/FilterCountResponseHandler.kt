/*
 * Handles a filter-count response by first clearing the loading state, then having the fragment
 * resolve this filter's name and selection from the returned list and applying them. A null
 * response or null data gives a null list, which still passes through both steps.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import com.ixlevio.alertsAndSubscriptions.model.AlertFilter
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterListResponse
import viewmodel.Resource

class FilterCountResponseHandler(
    private val fragment: AlertsFilterFragment,
    private val filter: AlertFilter,
) : (Resource<AlertFilterListResponse>?) -> Unit {

    override fun invoke(response: Resource<AlertFilterListResponse>?) {
        fragment.setLoading(false)
        val filterList = response?.data?.filterDataList
        val (name, isSelected) = fragment.resolveFilterValues(
            filter = filter,
            responseFilterList = filterList,
        )
        fragment.applyFilterValues(filter, name, isSelected, filterList)
    }
}
