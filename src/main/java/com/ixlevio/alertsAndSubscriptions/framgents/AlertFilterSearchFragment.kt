/*
 * Shows a searchable list of filter values and writes the user's choice back into shared view
 * models. The arguments bundle picks the source: entity filter types use the subscription view
 * model's cached or fetched options, and every other type is fetched through alertsViewModel. A
 * loaded list goes through setFilterList, which builds the adapter once, wires up search and, in
 * multi-select mode, preselects earlier choices. Confirming runs getSelectedItems, which stores
 * the selection according to the filter type and sets refreshState to true. observeRefresh turns
 * that into navigateUp and resets the flag, while loadingState switches between the loader and the
 * list.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.alerts.FilterListAdapter
import app.alertdetail.DataUpdateType
import app.binding.FilterSearchBinding
import app.helpers.ToastUtils
import app.ui.tint.applyVisibility
import app.ui.tint.setEnabledWithListener
import app.ui.tint.show
import alerts.viewmodel.AlertsAndSubscriptionViewModel
import alerts.viewmodel.CreateSubscriptionNavViewModel
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.model.AlertFilterType
import com.ixlevio.alertsAndSubscriptions.model.FilterListDataModel
import com.ixlevio.common.controller.SearchController
import com.ixlevio.common.base.BaseNavigationFragment
import kotlinx.coroutines.launch
import pairs.ResponseCallback
import java.util.HashSet

/**
 * Argument keys read through requireArguments: FILTER_TYPE is compared against AlertFilterType
 * constants, AUTO_COMPLETE_ID chooses which list to load and FILTERING_ID is the key the selection
 * is stored under.
 */
private const val FILTER_TYPE = "filter_type"
private const val AUTO_COMPLETE_ID = "autocomplete_id"
private const val FILTERING_ID = "filtering_id"
private const val DISPLAY_NAME = "display_name"
private const val IS_MULTI_SELECT = "is_multi_select"

class AlertFilterSearchFragment : BaseNavigationFragment() {
    /**
     * View-bound state; onDestroyView nulls all of it so nothing keeps the old view alive.
     */
    private var filterBinding: FilterSearchBinding? = null
    private var filterSearchController: SearchController<FilterListDataModel>? = null
    private var adapter: FilterListAdapter? = null
    /**
     * Routes every confirm action to getSelectedItems; it is reassigned in onCreateView and set to
     * null in onDestroyView.
     */
    private var selectedItemsClickListener: View.OnClickListener? = View.OnClickListener {
        getSelectedItems()
    }
    private var searchEntityHint: String? = null
    /**
     * Activity-scoped, so the selections stored here outlive this fragment.
     */
    private val alertsViewModel by activityViewModels<AlertsAndSubscriptionViewModel>()
    /**
     * Scoped to the create-subscription nav graph, so other destinations in that graph share its
     * entity options and chosen entities.
     */
    private val createSubscriptionViewModel by navGraphViewModels<CreateSubscriptionNavViewModel>(
        R.id.nav_graph_create_subscription
    )

    /**
     * The adapter calls this with whether the current selection can be confirmed. In multi-select
     * it only toggles the continue button; in single select a true value confirms at once, so
     * picking one row finishes the screen.
     */
    private val selectionCallback: ResponseCallback<Boolean> =
        ResponseCallback { enable ->
            if (requireArguments().getBoolean(IS_MULTI_SELECT)) {
                filterBinding?.continueButton?.setEnabledWithListener(
                    enable, selectedItemsClickListener
                )
            } else {
                enable.let {
                    if (enable) selectedItemsClickListener?.onClick(filterBinding?.continueButton)
                }
            }
        }

    /**
     * With no AUTO_COMPLETE_ID argument nothing is requested. The response is handled in
     * lifecycleScope; if the data list is missing, the error message is shown instead.
     */
    private fun fetchListFromServer() {
        requireArguments().getString(AUTO_COMPLETE_ID)?.let {
            alertsViewModel.fetchFilterList(it) { response ->
                lifecycleScope.launch {
                    response?.data?.filterDataList?.let { filterList ->
                        setFilterList(filterList)
                    } ?: ToastUtils.showError(response?.error?.message)
                }
            }
        }
    }

    /**
     * Entity types go through the subscription view model; every other value, including a missing
     * one, goes through the server list request.
     */
    private fun loadFilterData() = when (requireArguments()[FILTER_TYPE]) {
        AlertFilterType.ALERT_SUBSCRIPTION_ENTITY, AlertFilterType.USERS_ENTITY -> loadEntityOptions()
        else -> fetchListFromServer()
    }

    /**
     * Sets loadingState to true before either path, and setFilterList sets it back to false. A
     * cached entry for the autocomplete id is reused without a request; otherwise the fetch result
     * is passed to setFilterList.
     */
    private fun loadEntityOptions() {
        alertsViewModel.loadingState.value = true
        createSubscriptionViewModel.entityFilterOptions[requireArguments().getString(
            AUTO_COMPLETE_ID
        )]?.let {
            // The cast is unchecked, so an entry holding another element type would only fail
            // later, when its items are read.
            @Suppress("UNCHECKED_CAST")
            setFilterList(it as List<FilterListDataModel>)
        } ?: createSubscriptionViewModel.fetchSelectEntityList(
            requireArguments().getString(
                AUTO_COMPLETE_ID
            )
        ) {
            setFilterList(it)
        }
    }

    private fun setupList(filterList: List<FilterListDataModel>) {
        if (!isSafe()) return
        // The adapter is built only once per view, so later calls keep the first list and only
        // redo the search and button setup. The select-all row has id -1 and a label built from
        // select_all plus the display name.
        if (adapter == null) {
            filterBinding?.filterList?.layoutManager = LinearLayoutManager(requireContext())
            adapter = FilterListAdapter(
                filterList, selectionCallback,requireArguments().getBoolean(IS_MULTI_SELECT),
                FilterListDataModel(
                    -1L,
                    String.format(
                        getString(R.string.select_all),
                        requireArguments().getString(DISPLAY_NAME)
                    )
                ), supportsSelectAll()
            )
            filterBinding?.filterList?.adapter = adapter
        }
        setupSearch()
        updateContinueButton()
    }

    /**
     * Only VEHICLE_FILTER and OTHER_FILTER get a select-all row. For them the continue button
     * starts enabled, and confirming with nothing picked removes the stored filter.
     */
    private fun supportsSelectAll() =
        requireArguments()[FILTER_TYPE] == AlertFilterType.VEHICLE_FILTER ||
                requireArguments()[FILTER_TYPE] == AlertFilterType.OTHER_FILTER

    private fun observeLoading() {
        val loadingState: LiveData<Boolean> = alertsViewModel.loadingState
        // Registers only when the LiveData has no observers yet, so a repeated call does not add a
        // second observer.
        if (!loadingState.hasObservers()) {
            loadingState.observe(viewLifecycleOwner, Observer {
                // A true value shows the loader and hides the list; false does the reverse.
                filterBinding?.loaderLayout?.applyVisibility(it)
                filterBinding?.filterList?.applyVisibility(!it)
            })
        }
    }

    private fun observeRefresh() {
        val refreshState: LiveData<Boolean> = alertsViewModel.refreshState
        if (!refreshState.hasObservers()) {
            refreshState.observe(viewLifecycleOwner, Observer {
                // The flag is reset to false right after navigating, so a later observer of the
                // same activity-scoped value does not navigate again.
                if (it) {
                    findNavController().navigateUp()
                    alertsViewModel.setRefreshState(false)
                }
            })
        }
    }

    /**
     * Visible only in multi-select mode, since single select confirms through selectionCallback.
     */
    private fun updateContinueButton() {
        filterBinding?.continueButton?.applyVisibility(
            requireArguments().getBoolean(
                IS_MULTI_SELECT
            )
        )
        filterBinding?.continueButton?.setEnabledWithListener(
            supportsSelectAll(), selectedItemsClickListener
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun getSelectedItems() {
        lifecycleScope.launch {
            val selectedFilterList = adapter?.getSelectedItems()
            val filterType = requireArguments()[FILTER_TYPE]
            val itemId = requireArguments().getString(FILTERING_ID)
            // Example for VEHICLE_FILTER: picking ids 4 and 9 stores [4, 9] under FILTERING_ID
            // with mode UPDATE. An empty selection, or one that is not an ArrayList, removes the
            // entry and sets RESET.
            when (filterType) {
                AlertFilterType.VEHICLE_FILTER -> {
                    (selectedFilterList as? ArrayList<Long>)?.takeIf { it.isNotEmpty() }
                        ?.let { items ->
                            alertsViewModel.selectedFilterIds[itemId] = items
                            alertsViewModel.selectionMode = DataUpdateType.UPDATE
                        } ?: run {
                        alertsViewModel.selectedFilterIds.remove(itemId)
                        alertsViewModel.selectionMode = DataUpdateType.RESET
                    }
                    alertsViewModel.setRefreshState(true)
                }

                // Same store-or-remove rule as above, but written into requestParams and with no
                // selection mode.
                AlertFilterType.OTHER_FILTER -> {
                    (selectedFilterList as? ArrayList<Long>)?.takeIf { it.isNotEmpty() }
                        ?.let { items ->
                            alertsViewModel.requestParams[itemId] = items
                        } ?: run {
                        alertsViewModel.requestParams.remove(itemId)
                    }
                    alertsViewModel.setRefreshState(true)
                }
                // Saves the chosen entities, clears the fields that depend on this one and, when
                // an alert id exists, requests vehicle filters again for this autocomplete id.
                AlertFilterType.ALERT_SUBSCRIPTION_ENTITY -> {
                    createSubscriptionViewModel.saveSelectedSubscriptionEntities(
                        selectedFilterList, itemId, requireArguments().getBoolean(IS_MULTI_SELECT)
                    )
                    createSubscriptionViewModel.clearDependentFields(itemId)
                    createSubscriptionViewModel.alertFilter?.alertId?.let {
                        createSubscriptionViewModel.getAllVehicleFilters(
                            it.toInt(), requireArguments().getString(AUTO_COMPLETE_ID), true
                        )
                    }
                    // Every branch ends by setting refreshState to true, which observeRefresh
                    // turns into navigateUp. A filter type that matches no branch does nothing and
                    // leaves the screen open.
                    alertsViewModel.setRefreshState(true)
                }
                AlertFilterType.USERS_ENTITY -> {
                    createSubscriptionViewModel.saveSelectedUsersForWebNotifications(
                        selectedFilterList as? ArrayList<Long>
                    )
                    alertsViewModel.setRefreshState(true)
                }
            }
        }
    }

    private fun setFilterList(filterList: List<FilterListDataModel>) {
        // Deferred until the lifecycle is at least STARTED, so a result that arrives while the
        // fragment is stopped is applied once it is visible; loadingState is cleared immediately
        // either way.
        lifecycleScope.launchWhenStarted {
            setupList(filterList)
            setDefaultSelectedFilter()
        }
        alertsViewModel.loadingState.value = false
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun setDefaultSelectedFilter() {
        // Preselection applies only in multi-select mode.
        if (!requireArguments().getBoolean(IS_MULTI_SELECT)) return
        val filterType = requireArguments()[FILTER_TYPE]
        val itemId = requireArguments().getString(FILTERING_ID)
        // Reads from the same store that getSelectedItems writes for each type, so reopening the
        // screen shows the earlier choices; OTHER_FILTER and any unlisted type read requestParams.
        val defaultFilterItems = when (filterType) {
            AlertFilterType.VEHICLE_FILTER -> alertsViewModel.selectedFilterIds[itemId]
            AlertFilterType.ALERT_SUBSCRIPTION_ENTITY -> createSubscriptionViewModel.getFieldListValue(itemId)
            AlertFilterType.USERS_ENTITY -> createSubscriptionViewModel.getSelectedUsers()
            else -> alertsViewModel.requestParams[itemId] as? ArrayList<Long>
        }
        // With no earlier selection, the button is enabled only for select-all types; with one, it
        // is always enabled.
        if (defaultFilterItems.isNullOrEmpty()) {
            adapter?.setDefaultSelectedItemSet(false)
            filterBinding?.continueButton?.setEnabledWithListener(
                supportsSelectAll(), selectedItemsClickListener
            )
        } else {
            // The earlier ids are copied into a new HashSet before being handed to the adapter.
            adapter?.setDefaultSelectedItemSet(false, HashSet(defaultFilterItems))
            filterBinding?.continueButton?.setEnabledWithListener(true, selectedItemsClickListener)
        }
    }

    private fun setupSearch() {
        filterBinding?.searchView?.show()
        searchEntityHint = String.format(
            getString(R.string.search_entity), requireArguments().getString(
                DISPLAY_NAME
            )
        )
        // Each non-null query switches the adapter into multi-select and filters it; a null query
        // is ignored.
        filterSearchController = SearchController<FilterListDataModel>(
            { query ->
                query?.let {
                    adapter?.setMultiSelectEnabled(true)
                    adapter?.search(it)
                }
            }
        )
        filterSearchController?.apply {
            bindView(filterBinding?.searchView)
            setQueryHint(
                if (searchEntityHint != null) searchEntityHint!! else getString(R.string.search_title)
            )
            // Added as an observer of the view's lifecycle, so the controller follows the view
            // rather than the fragment.
            viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        filterBinding = FilterSearchBinding.inflate(inflater)
        selectedItemsClickListener = View.OnClickListener {
            getSelectedItems()
        }
        return filterBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        filterBinding = null
        filterSearchController = null
        selectedItemsClickListener = null
        adapter = null
        searchEntityHint = null
    }

    override fun getFragmentScreenName(): String = "Alert filter search"

    /**
     * LiveData hands its latest value to a new observer once that observer becomes active, so a
     * loading flag set by loadFilterData before observeLoading runs still reaches the view.
     */
    override fun initViews2() {
        setHostTitle(
            String.format(
                getString(R.string.select_entity),
                requireArguments().getString(DISPLAY_NAME)
            )
        )
        loadFilterData()
        observeRefresh()
        observeLoading()
    }
}
