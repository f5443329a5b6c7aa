/*
 * Ties a SearchView to an alert list adapter. On creation it adjusts the search view's margins,
 * turns on filtering and search mode on the adapter, and installs the query listener made by the
 * base. applySearch trims each query and stores it as the adapter's search query. A null view
 * skips only its own steps. The other overrides do nothing.
 */
package com.ixlevio.alertsAndSubscriptions.controller

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LifecycleObserver
import app.landing3.BaseLandingController
import app.alerts.AlertListAdapter2
import app.ui.tint.adjustSearchViewMargins
import com.ixlevio.alertsAndSubscriptions.model.Alert
import com.ixlevio.common.eventbus.BaseEvent

class AlertSearchController(
    private val baseView: AlertListAdapter2?, private val searchView: SearchView?
) : BaseLandingController<Alert>(), LifecycleObserver {

    private var queryText = ""

    init {
        hideKeyboard()
        attachQueryListener()
    }

    private fun attachQueryListener() {
        baseView?.isFilteringEnabled = true
        baseView?.isSearchMode = true
        searchView?.setOnQueryTextListener(createQueryTextListener())
    }

    private fun hideKeyboard() {
        searchView?.let { it.adjustSearchViewMargins() }
    }

    override fun setupViews() {
        return
    }

    override fun getCurrentEvent(): BaseEvent? {
        return null
    }

    override fun applySearch(query: String) {
        // Trimming makes " bus " and "bus" filter the same way.
        queryText = query.trim()
        baseView?.searchQuery = queryText
    }

    override fun refreshData() {
        return
    }


}
