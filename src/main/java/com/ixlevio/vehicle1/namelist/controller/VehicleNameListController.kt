/*
 * Loads the vehicle list from VehicleFragmentDataManager on the injected main dispatcher and shows
 * the entries that are not expired in a RecyclerView through VehicleSelectAdapter. It also wires
 * an optional SearchView whose queries go to the adapter. The first init block must inject the
 * dispatcher before the second one launches the load. The adapter is created only once a non-empty
 * list arrives, either in that first load or in a later refreshData. onDestroy cancels the running
 * load and drops the view references.
 */
package com.ixlevio.vehicle1.namelist.controller

import android.content.Context
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import app.di2.AppComponent
import app.landing3.BaseLandingController
import com.ixlevio.initlializer.notify.DriverManagerNotifier
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.landing.vehiclefragment.model.VehicleMovementStatus
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import velderex.VehicleSelectAdapter

class VehicleNameListController(private val groupId: Long, private val recyclerView: RecyclerView,private val allowRemove:Boolean, val emptyListListener:(Boolean)->Unit):BaseLandingController<VehicleDataModel>(),DefaultLifecycleObserver {
    init {
        AppComponent.getInstance().getInjector().inject(this)
    }
    /**
     * The same instance is given to the adapter when it is created and again on each refresh.
     */
    private val vehicleList = mutableListOf<VehicleDataModel>()
    private var context: Context = recyclerView.context
    @Inject
    lateinit var mainCoroutineDispatcher:MainCoroutineDispatcher
    private var adapter:VehicleSelectAdapter?=null
    private var searchView: SearchView? = null
    private var searchQuery: String? = null

    private var loadJob: Job? = null

    /**
     * This depends on declaration order. The injecting init block above must run first, or reading
     * the lateinit dispatcher throws.
     */
    init {
        loadJob = CoroutineScope(mainCoroutineDispatcher).launch {
            val list = getDataSource()?.getDataList()?.await()
            // The listener gets true only for a loaded, empty list. A null result from the data
            // source reports false.
            emptyListListener.invoke(list?.isEmpty() == true)
            if (list.isNullOrEmpty().not()) {
                populateList(list)
                setupRecyclerView(recyclerView)
            }
            // This binds whatever searchView is held when the load finishes. That is null unless
            // bindSearchView was called earlier.
            bindSearchView(searchView)
        }
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        adapter = VehicleSelectAdapter(groupId,vehicleList)
        recyclerView.layoutManager= LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter

    }

    private fun populateList(list: List<VehicleDataModel?>?) {
        // A null list keeps the previous contents, so a failed refresh does not clear the screen.
        if (list == null) return
        vehicleList.clear()
        list.forEach { model ->
            if (model?.isExpired == false) vehicleList.add(model)
        }
        // Without removal allowed, a "remove vehicle" entry leads the list
        if(allowRemove.not()){
            vehicleList.add(
                0,
                VehicleDataModel(-1L,context.getString(R.string.remove_vehicle), null, vehicleMovementStatus = VehicleMovementStatus(0, null) )
            )
        }
    }

    fun bindSearchView(searchView: SearchView?) {
        this.searchView = searchView
        styleSearchView()
        attachQueryListener()
    }

    private fun styleSearchView() {
        searchView?.apply {
            queryHint = this@VehicleNameListController.context.getString(R.string.search_vehicle_number)
            // Walk the SearchView's inner layouts down to its text field
            val autoCompleteTextView =
                (((this.getChildAt(0) as? LinearLayout)?.getChildAt(2) as? LinearLayout)
                    ?.getChildAt(1) as? LinearLayout)
                    ?.getChildAt(0) as? AutoCompleteTextView
            // If the SearchView's inner layout differs, a cast yields null and the text size stays
            // unchanged.
            autoCompleteTextView?.setTextSize(14f)
        }
    }

    private fun attachQueryListener() {
        searchView?.setOnQueryTextListener(createQueryTextListener())
    }

    /**
     * A non-empty query calls block() and an empty one calls unblock(). The adapter's search flag
     * then follows isBlocked().
     */
    override fun applySearch(query: String) {
        searchQuery = query
        if (query.isNotEmpty()) block() else unblock()
        adapter?.isSearchEnabled = isBlocked()
        adapter?.setSearchQueryAndApply(query)
    }

    override fun refreshData() {
        loadJob = CoroutineScope(mainCoroutineDispatcher).launch {
            val refreshedDataList = getDataSource()?.getDataList()?.await()
            emptyListListener.invoke(refreshedDataList?.isEmpty() == true)
            populateList(refreshedDataList)
            // This covers a first load that was empty, so no adapter exists yet.
            if (adapter == null && refreshedDataList.isNullOrEmpty().not()) {
                setupRecyclerView(recyclerView)
                adapter?.isSearchEnabled = isBlocked()
            }
            adapter?.refreshData(vehicleList)
            // While blocked, the stored query is reapplied to the refreshed list. Otherwise the
            // stored query is reset to empty.
            if (isBlocked()) searchQuery?.let { adapter?.setSearchQueryAndApply(it) }
            else searchQuery = ""
        }
    }

    /**
     * A new notifier with the same fixed tag is built on each call.
     */
    override fun getCurrentEvent() = DriverManagerNotifier("update_driver_ui")

    override fun setupViews() {}
    fun getDataSource() = VehicleFragmentDataManager.getInstance()

    /**
     * Cancels the pending load, leaves the bus and drops view references so a late coroutine or
     * refresh cannot touch a destroyed view.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        onDestroy()
        // Cancelling here stops a pending load or refresh from writing to the adapter or listener
        // after teardown.
        loadJob?.cancel()
        adapter = null
        searchView = null
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }
}
