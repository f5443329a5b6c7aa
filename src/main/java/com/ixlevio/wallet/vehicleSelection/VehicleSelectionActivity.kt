/*
 * Shows a searchable list of vehicle numbers that the user can tick, and posts the choice back
 * over the EventBus. onCreate shows the loader, reads the preselected numbers from the intent,
 * starts observing viewModel.vehicleSearchableList and then calls initRequest, which feeds
 * computeVehicleSearchableList. Each non-null emission of that list builds a new adapter and hides
 * the loader. Search text is passed to the adapter's filter. The continue button sends the
 * adapter's selected numbers and select-all flag, then closes the screen; onDestroy clears the
 * number map.
 */
package com.ixlevio.wallet.vehicleSelection

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.wallet.vehicleSelection.model.SelectionModel
import com.ixlevio.wallet.vehicleSelection.model.VehicleSearchableSelectionModel
import app.binding.ActivityVehicleSelectionBinding
import app.dashboard.events.DashboardEventMessage
import org.greenrobot.eventbus.EventBus
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import up.VehicleSelectionAdapter
import up.VehicleSelectionViewModel
import app.ui.tint.hide
import app.ui.tint.show

class VehicleSelectionActivity : BaseActivity() {

    companion object

    private val viewModel: VehicleSelectionViewModel by viewModels()
    /**
     * Null when the intent has no "selected_vehicle_list" extra; it is passed to
     * computeVehicleSearchableList as it is.
     */
    private var selectedVehicles: List<String>? = null
    /**
     * Stays null until the first list arrives, so until then the continue click and filterVehicles
     * do nothing.
     */
    private var adapter: VehicleSelectionAdapter? = null
    lateinit var binding: ActivityVehicleSelectionBinding
    private var searchQuery: String? = null

    /**
     * With source "source_passbook", the list comes from viewModel.taltazoVehicles. Any other
     * source waits on the full vehicle list, after the number map is built.
     */
    private fun initRequest() {
        // Defaults to false when the caller did not send the extra.
        val isAllSelected = intent.getBooleanExtra("is_all_selected", false)
        val source = intent.getStringExtra("source_selection")
        if (source == "source_passbook") {
            viewModel.getTaltazoVehicles().observe(this) { response ->
                response.data?.vehicle_numbers?.let {
                    viewModel.computeVehicleSearchableList(
                        it,
                        selectedVehicles,
                        isAllSelected
                    )
                }
            }
        } else lifecycleScope.launchWhenCreated {
            // Runs before the list is fetched and computed, in the same coroutine, so the number
            // map is built first.
            VehicleFragmentDataManager.instance.createHashmapOfNumbers()
            // await suspends until the full list is ready; null entries are dropped, and a null
            // list is passed on as null.
            viewModel.computeVehicleSearchableList(
                viewModel.getAllVehicleList().await()?.filterNotNull(),
                selectedVehicles,
                isAllSelected
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, whichever source filled the list.
        VehicleFragmentDataManager.instance.clearNumberMap()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVehicleSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The loader stays visible until showVehicles receives a non-null list.
        binding.vehicleSelectionLoaderLl.show()
        setupContinueButton()
        val screenTitle = intent.getStringExtra("toolbar_title")
        screenTitle?.let { setToolbarTitle(it) }
        selectedVehicles = intent.getStringArrayListExtra("selected_vehicle_list")
        // The observer is registered before initRequest starts the load that fills the list.
        observeVehicles()
        initRequest()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_geofence_listing, menu)
        // The menu's own search item is removed; the layout's binding.searchView is wired up
        // instead.
        menu?.removeItem(R.id.action_search)
        setupSearchView(binding.searchView)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_search -> {
                (item.actionView as? SearchView)?.apply {
                    // Int.MAX_VALUE lets the expanded search view take the full toolbar width.
                    maxWidth = Int.MAX_VALUE
                    findViewById<AppCompatImageView>(R.id.search_close_btn)?.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@VehicleSelectionActivity, R.drawable.ic_search_close_black
                        )
                    )
                }
            }
        }
        // Returns the superclass result even for the items handled above.
        return super.onOptionsItemSelected(item)
    }

    private fun setupSearchView(searchView: SearchView?) {
        configureSearchView(searchView)
        setSearchListener(searchView)
    }

    private fun setSearchListener(searchView: SearchView?) {
        searchView?.setOnQueryTextListener(searchListener)
    }

    private fun configureSearchView(searchView: SearchView?) {
        // The hint is null when the intent has no "search_hint" extra.
        searchView?.queryHint = intent.getStringExtra("search_hint")
        // Walks the SearchView's internal layout to reach its text field
        var searchEditText: AutoCompleteTextView? =
            ((((searchView?.getChildAt(0) as? LinearLayout)
                ?.getChildAt(2) as? LinearLayout)
                ?.getChildAt(1) as? LinearLayout)
                ?.getChildAt(0)) as? AutoCompleteTextView
        // A plain float size is read as sp.
        searchEditText?.textSize = 14f
    }


    private fun showVehicles(list: List<VehicleSearchableSelectionModel>?) {
        list?.let { vehicles ->
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.vehicleSelectionLoaderLl.hide()
            // A new adapter replaces the old one on each emission; the current search text is not
            // reapplied to it by this code.
            adapter = VehicleSelectionAdapter(vehicles, layoutManager)
            binding.vehicleSeletionRecView.apply {
                // The labelled this is needed because inside apply, a bare adapter would mean the
                // RecyclerView's own property.
                adapter = this@VehicleSelectionActivity.adapter
                this.layoutManager = layoutManager
                setHasFixedSize(true)
            }
        }
    }

    private val searchListener = object : SearchView.OnQueryTextListener {
        // Filters on every keystroke, and also when the text is cleared to an empty string.
        override fun onQueryTextChange(newText: String): Boolean {
            filterVehicles(newText)
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            // The submitted query is kept in searchQuery; this listener is the only code that
            // reads it.
            searchQuery = query
            filterVehicles(searchQuery)
            return true
        }
    }
    private val continueClickListener = View.OnClickListener {
        // With no list shown yet, the click does nothing and the screen stays open.
        adapter?.let { adapter ->
            EventBus.getDefault().post(
                DashboardEventMessage(
                    "vehicle_filter_selected",
                    SelectionModel(adapter.getSelectedVehicleNumbers(), adapter.isSelectAllChecked)
                )
            )
            // finish runs only after the event is posted, so listeners get the selection as the
            // screen closes.
            finish()
        }
    }

    private fun setupContinueButton() {
        binding.continueButton.setOnClickListener(continueClickListener)
    }

    private fun observeVehicles() {
        viewModel.vehicleSearchableList.observe(this) { list ->
            list?.let {
                showVehicles(it)
            }
        }
    }

    fun filterVehicles(query: String?) {
        // Search mode is switched on even when the query is null, though the filter is then not
        // applied.
        adapter?.isSearchEnabled = true
        query?.let {
            adapter?.setSearchQueryAndApply(it)
        }
    }

}
