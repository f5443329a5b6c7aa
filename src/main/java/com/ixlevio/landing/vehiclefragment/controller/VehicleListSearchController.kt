package com.ixlevio.landing.vehiclefragment.controller

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.landing3.BaseLandingController
import app.binding.VehicleListBinding
import com.ixlevio.R
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import app.di2.AppComponent
import app.ui.tint.adjustSearchViewMargins

class VehicleListSearchController(
    private val binding: VehicleListBinding,
    private var searchView: SearchView?,
    private val doOnSearch: (String?) -> Unit,
) : BaseLandingController<Vehicle>(), DefaultLifecycleObserver {

    private var lastQuery: String? = null
    private var searchViewAttached = false
    private var searchActive = false
    private val context = binding.root.context

    private fun attachListeners() {
        searchView?.setOnQueryTextListener(createQueryTextListener())
        searchView?.adjustSearchViewMargins()
    }

    private fun applySearchHint() {
        searchView?.setQueryHint(context.getString(R.string.search_vehicle_number))
    }

    /**
     * lastQuery records the latest applied query before the callback runs.
     */
    override fun applySearch(query: String) {
        lastQuery = query
        doOnSearch(query)
    }

    override fun setupViews() {
        AppComponent.getInstance().getComponent().inject(this)
    }

    override fun refreshData() {
    }

    override fun getCurrentEvent() = VehicleManagerNotifier("update_vehicle_ui")


    override fun onDestroy(owner: LifecycleOwner) {
        // Drop the view reference when the owner is destroyed so the controller never keeps a
        // SearchView alive past its screen.
        searchView = null
        super.onDestroy(owner)
    }

    fun isSearchEnabled(): Boolean {
        return isBlocked()
    }

    fun deactivateSearch() {
        searchActive = false
        unblock()
        // Clear the query text without submitting it
        searchView?.setQuery("", false)
    }

    /**
     * activateSearch and deactivateSearch keep searchActive in step with block() and unblock().
     */
    fun activateSearch() {
        searchActive = true
        block()
    }

    /**
     * Each newly attached view gets the hint and query listener; the attached flag is set only
     * after both.
     */
    fun attachSearchView(searchView: SearchView?) {
        this.searchView = searchView
        applySearchHint()
        attachListeners()
        searchViewAttached = true
    }

    fun isSearchActive() = searchActive
}
