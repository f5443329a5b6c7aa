/*
 * A bottom sheet that lets the user pick a vehicle, an issue category or a sub-category for a
 * support ticket, with the fragment tag choosing the mode. On view creation it copies the current
 * picks from the shared nav-graph view model into its own view model and registers LiveData
 * observers. It then installs either the vehicle adapter, with search, or the category adapter; in
 * the category modes it also starts a load whose pages arrive over EventBus. When a selection is
 * signalled, the pick is written back to the shared view model and the sheet dismisses itself.
 */
package com.ixlevio.helpdesk.fragment

import app.helpdesk.adapters.IssueCategoryAdapter
import app.helpdesk.adapters.VehicleListAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.BaseBottomSheetFragment
import com.ixlevio.R
import com.ixlevio.common.base.PaginatedResponseModel
import com.ixlevio.common.controller.SearchController
import com.ixlevio.helpdesk.models.IssueCategoryModel
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import app.binding.SelectOptionDialogBinding
import app.fleet.events.FleetEventMessage
import app.ui.tint.hide
import app.ui.tint.registerToBus
import extensions.setVisible
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import app.helpers.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import helpdesk.viewmodel.HelpdeskNavGraphViewModel
import helpdesk.viewmodel.SupportTicketCategoryViewModel

class CategoryPickerSheets : BaseBottomSheetFragment() {

    companion object {
        fun newInstance() = CategoryPickerSheets()
    }

    private var selectOptionDialogBinding: SelectOptionDialogBinding? = null
    /**
     * Scoped to this fragment, so it holds the working state of one open sheet, such as the
     * selection tag and the current picks.
     */
    private val categoryViewModel: SupportTicketCategoryViewModel by viewModels()

    /**
     * Shared by the destinations of the support ticket graph; it keeps the chosen vehicle,
     * category and sub-category after this sheet closes.
     */
    private val supportTicketNavGraphViewModel: HelpdeskNavGraphViewModel by navGraphViewModels(
        R.id.nav_graph_support_ticket_host
    )

    private fun setupSearchController(vehicleListAdapter: VehicleListAdapter) {
        selectOptionDialogBinding?.searchView?.show()
        // The callback ignores a null query; for any other query it turns filtering on and hands
        // the text to the adapter, which does the filtering.
        val searchController = SearchController<VehicleDataModel> { query: String? ->
            query?.let {
                vehicleListAdapter.isFilteringEnabled = true
                vehicleListAdapter.searchQuery = query
            }
        }
        searchController.bindView(selectOptionDialogBinding?.searchView, false)
        searchController.setQueryHint(getString(R.string.type_to_search))
        // Clears the query so each setup starts with an empty search.
        searchController.clearQuery()
        // Registered on the view lifecycle, so the controller follows the view rather than the
        // fragment.
        viewLifecycleOwner.lifecycle.addObserver(searchController)
    }

    /**
     * Set Vehicle List adapter in case when selection is needed from vehicle, else the category adapter
     */
    private fun initVehicleListAdapter() {
        // Runs as a coroutine because the vehicle adapter is awaited, and it waits until the
        // fragment is at least STARTED.
        lifecycleScope.launchWhenStarted {
            // Setting layout manager for recycler view
            selectOptionDialogBinding?.optionsList?.layoutManager = LinearLayoutManager(
                selectOptionDialogBinding?.root?.context,
                RecyclerView.VERTICAL,
                false
            )

            // Add adapter to recyclerView
            selectOptionDialogBinding?.optionsList?.also {
                if (tag == "SELECT_ISSUE_VEHICLE_TAG") {
                    val vehicleListAdapter = categoryViewModel.vehicleSelectionAdapter.await()
                    // Highlights the vehicle copied over by syncViewModelSelections, which
                    // onViewCreated calls before this method.
                    vehicleListAdapter.setSelectedVehicle(categoryViewModel.selectedVehicle)
                    setupSearchController(vehicleListAdapter)
                    it.adapter = vehicleListAdapter
                } else {
                    // The result is cast with as?, so an adapter of another type is still
                    // attached, just without a preselected item.
                    val categoryAdapter = categoryViewModel.getAdapter()
                    (categoryAdapter as? IssueCategoryAdapter)?.setSelectedCategory(
                        if (categoryViewModel.selectionTag == "SELECT_ISSUE_CATEGORY_TAG") {
                            categoryViewModel.selectedCategory
                        } else {
                            categoryViewModel.selectedSubCategory
                        }
                    )
                    it.adapter = categoryAdapter
                }
            }
        }

        // Vehicle selection shows the list right away, without the category loader
        if (tag == "SELECT_ISSUE_VEHICLE_TAG") {
            // No load is started in vehicle mode, so the loader would otherwise never be hidden.
            selectOptionDialogBinding?.categoryLoader?.hide()
            selectOptionDialogBinding?.optionsList?.show()
        }
    }

    private fun observeCategoryLoading() {
        // An observer is added only when the LiveData has none, so repeated setups do not stack
        // observers; the loader and list always show opposite visibility.
        categoryViewModel.getLoadingLiveData().takeIf { it.hasObservers().not() }
            ?.observe(viewLifecycleOwner) { isLoading ->
                selectOptionDialogBinding?.categoryLoader?.setVisible(isLoading)
                selectOptionDialogBinding?.optionsList?.setVisible(!isLoading)
            }
    }

    private fun observeLoadMore() {
        categoryViewModel.getLoadingMoreLiveData().takeIf { it.hasObservers().not() }?.observe(viewLifecycleOwner) {
            selectOptionDialogBinding?.loadMoreProgress?.setVisible(it)
        }
    }

    private fun observeLoadingState() {
        // Both this and observeNoResults call showNoResult, so whichever emits last decides what
        // is shown.
        categoryViewModel.loadingState.takeIf { it.hasObservers().not() }?.observe(viewLifecycleOwner) {
            showNoResult(it)
        }
    }

    private fun observeNoResults() {
        categoryViewModel.getNoDataLiveData().takeIf { it.hasObservers().not() }?.observe(viewLifecycleOwner) {
            showNoResult(it)
        }
    }

    /**
     * Observe selection of vehicle, category and subcategory
     */
    private fun observeCategorySelection() {
        // The tag decides which shared LiveData receives the pick. Writes go through as? casts, so
        // a LiveData that is not mutable is skipped silently. The category modes write both
        // category and sub-category.
        categoryViewModel.categorySelectedState.takeIf { it.hasObservers().not() }?.observe(viewLifecycleOwner) {
            if (tag == "SELECT_ISSUE_VEHICLE_TAG") {
                (supportTicketNavGraphViewModel.vehicleData as? MutableLiveData<VehicleDataModel?>)?.value =
                    categoryViewModel.selectedVehicle
            } else {
                (supportTicketNavGraphViewModel.getIssueCategories() as? MutableLiveData<IssueCategoryModel?>)?.value =
                    categoryViewModel.selectedCategory
                (supportTicketNavGraphViewModel.getIssueSubCategories() as? MutableLiveData<IssueCategoryModel?>)?.value =
                    categoryViewModel.selectedSubCategory
            }
            dismiss()
        }
    }

    /**
     * Setting variables in view model to notify if vehicle is selected or any previous selected vehicle exists
     * Setting variables in view model to notify if category is selected or any previous selected category exists
     * Setting variables in view model to notify if subCategory is selected or any previous selected subCategory exists
     */
    private fun syncViewModelSelections() {
        // Must run before initVehicleListAdapter, because the adapters read these fields to
        // preselect the earlier choice.
        categoryViewModel.selectionTag = tag
        categoryViewModel.selectedCategory = supportTicketNavGraphViewModel.getIssueCategories().value
        categoryViewModel.selectedSubCategory = supportTicketNavGraphViewModel.getIssueSubCategories().value
        categoryViewModel.selectedVehicle = supportTicketNavGraphViewModel.vehicleData.value
    }

    private fun updateTitle() {
        selectOptionDialogBinding?.titleText?.text = getString(
            when (tag) {
                "SELECT_ISSUE_CATEGORY_TAG" -> R.string.select_category
                "SELECT_ISSUE_SUB_CATEGORY_TAG" -> R.string.select_sub_category
                else -> R.string.select_vehicle
            }
        )
    }
    /**
     * Fills the placeholder of no_entity_found_text; any unknown tag falls back to the vehicle
     * label, as in updateTitle.
     */
    private fun entityLabel(): String = getString(
        when (tag) {
            "SELECT_ISSUE_CATEGORY_TAG" -> R.string.category
            "SELECT_ISSUE_SUB_CATEGORY_TAG" -> R.string.sub_category
            else -> R.string.vehicle
        }
    )
    /**
     * Showing the empty state also hides the loader; when show is false the old text is kept, but
     * its view is hidden.
     */
    private fun showNoResult(show: Boolean) {
        selectOptionDialogBinding?.noResultFound?.also {
            if (show) it.textView.text = getString(R.string.no_entity_found_text, entityLabel())
            it.root.setVisible(show)
            selectOptionDialogBinding?.categoryLoader?.hide()
        }
        selectOptionDialogBinding?.optionsList?.setVisible(!show)
    }

    override fun getTheme() = R.style.LocoBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        selectOptionDialogBinding = SelectOptionDialogBinding.inflate(layoutInflater)
        setView(selectOptionDialogBinding?.root)
        initView()
        return view
    }

    /**
     * When sheet dismissed reset category flow and category selection tag
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Calls reloadCategories on the fragment's view model and clears the tag, so no mode
        // carries over from this sheet.
        categoryViewModel.reloadCategories()
        categoryViewModel.selectionTag = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        /**
         * De allocating the view binding and set null
         * unregister this class from EventBus, so that it stops listening to posted events
         */
        selectOptionDialogBinding = null
        // Pairs with registerToBus in onViewCreated, so events reach the sheet only while its view
        // exists.
        unregisterFromBus(this)
    }

    /**
     * Delivered on the main thread because the handler feeds the view model and may show a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSupportTicketListEventReceived(fleetEventMessage: FleetEventMessage) {
        when (fleetEventMessage.message) {
            "support_issue_category_received_success" -> {
                // Unchecked cast: a payload that is not a PaginatedResponseModel throws
                // ClassCastException here. isFirstCall lets the view model tell the first page
                // from later pages.
                val paginatedResponse = fleetEventMessage.`object` as PaginatedResponseModel<IssueCategoryModel>
                categoryViewModel.onCategoriesFetched(paginatedResponse.responseList, paginatedResponse.isFirstCall)
            }
            "support_issue_category_received_failed" -> {
                // A payload that is not a String becomes null before it reaches the toast.
                ToastUtils.showError(fleetEventMessage.`object` as? String?)
            }
        }
    }

    /**
     * Registering this class to Event Bus, calling API and setup RecyclerViews, Observers
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering before resetAndLoad means the category events from that load are not missed.
        registerToBus(this)
        updateTitle()
        observeCategorySelection()
        observeLoadMore()
        syncViewModelSelections()
        observeCategoryLoading()
        observeLoadingState()
        observeNoResults()
        initVehicleListAdapter()
        // Only the category modes fetch data; vehicle mode gets its list from the awaited adapter.
        if (tag != "SELECT_ISSUE_VEHICLE_TAG") categoryViewModel.resetAndLoad()
    }

    override fun getPeekHeight() = 0
}
