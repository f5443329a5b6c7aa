/*
 * Shows a searchable, filterable, paginated list of orders. The fragment loads data in a fixed
 * order: static translations first, then the filter list and the first page of orders. The
 * translations come from a cache in the activity-scoped view model or from a network collect whose
 * result comes back through LiveData. When a filter response succeeds, a tab bar is built.
 * Choosing a tab sets the view model's filterKey, and debounced typing sets its searchText; both
 * then start a fresh refresh. The list view model owns the adapter and the pagination state, and
 * this fragment only handles visibility of the list, loaders and empty state.
 */
package com.ixlevio.renewSubscription.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.common.base.PaginatedResponse
import com.ixlevio.renewSubscription.controllers.OrderListFilterController
import com.ixlevio.renewSubscription.dataModels.FilterResponseModel
import com.ixlevio.renewSubscription.dataModels.OrderDetailModel
import com.ixlevio.renewSubscription.dataModels.StaticTranslationApiResponse

import renewal.RenewSubscriptionNavGraphViewModel
import orders.viewmodel.OrderListViewModel

import app.binding.OrderListBinding

import app.ui.tint.applyVisibility
import extensions.changeVisibility
import app.ui.tint.getSearchTextView

import filtertabs.FilterTabMapper

import filtertab.CustomTabBar
import filtertab.TabSelectionListener

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

class OrderListFragment : BaseNavigationFragment(), TabSelectionListener {

    private val listViewModel: OrderListViewModel by viewModels()
    /**
     * Scoped to the activity, so a translation response loaded once is shared and reused by
     * fetchStaticTranslations.
     */
    private val filterViewModel: RenewSubscriptionNavGraphViewModel by activityViewModels()

    /**
     * Nulled in onDestroyView, so every view access goes through safe calls and does nothing once
     * the view is gone.
     */
    private var binding: OrderListBinding? = null
    private var filterController: OrderListFilterController? = null
    private var filterTabs: CustomTabBar? = null
    /**
     * Holds the pending debounced search so that the next keystroke can cancel it.
     */
    private var searchJob: Job? = null

    override fun getFragmentScreenName(): String {
        return "ORDER_LIST_FRAGMENT"
    }

    override fun initViews2() {
        setHostTitle(getString(R.string.orders))
        setupSearchListener()
        setupRecyclerView()
        fetchStaticTranslations()
        observeViewModels()
        binding?.layoutNoData?.noDataHeadingTv?.text = getString(R.string.no_order_found)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OrderListBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        searchJob = null
    }

    override fun onTabSelected(tab: CustomTabBar.Tab) {
        // Storing the index on the controller lets it keep track of the chosen tab, and
        // setupFilterTabs reselects that index whenever the tab bar is rebuilt.
        filterController?.selectedTabIndex = tab.id
        selectFilter(tab.id)
    }

    override fun onTabUnselected(tab: CustomTabBar.Tab) {}

    override fun onTabReselected(tab: CustomTabBar.Tab) {}

    private fun selectFilter(position: Int) {
        // NO_POSITION (-1) clears the filter to an empty key; otherwise the tab index picks a
        // filter string, e.g. position 2 selects the third entry, and a missing filter model also
        // gives an empty key.
        listViewModel.filterKey =
            if (position == RecyclerView.NO_POSITION) ""
            else {
                listViewModel.filterModel
                    ?.filterDataModel
                    ?.allowedOrderFilters
                    ?.filterList
                    ?.get(position) ?: ""
            }
        // Old rows are cleared and the loader is shown before the refresh, so results for the
        // previous filter are not left on screen while the new page loads.
        setEmptyStateVisible(false)
        setLoadingState(true)
        listViewModel.orderListAdapter.clearItems()
        listViewModel.refreshData()
    }

    private fun observeViewModels() {
        with(viewLifecycleOwner) {
            filterViewModel.staticTranslationLiveData.apply {
                // Registers only when the LiveData has no observers, so repeated setup calls don't
                // add duplicate callbacks.
                if (!hasObservers()) {
                    observe(this@with, Observer { onStaticTranslationResponse(it) })
                }
            }
            listViewModel.filterData.apply {
                if (!hasObservers()) {
                    observe(this@with, Observer { onFilterResponse(it) })
                }
            }
            listViewModel.getLoadingLiveData().apply {
                if (!hasObservers()) {
                    observe(this@with, Observer { onLoadingChanged(it) })
                }
            }
            listViewModel.getEmptyLiveData().apply {
                if (!hasObservers()) {
                    observe(this@with, Observer { onEmptyStateChanged(it) })
                }
            }
            listViewModel.orderListLiveData.apply {
                if (!hasObservers()) {
                    // Null list emissions are ignored.
                    observe(this@with, Observer { it?.let { onOrderListResponse(it) } })
                }
            }
        }
    }

    private fun onEmptyStateChanged(isEmpty: Boolean) {
        setEmptyStateVisible(isEmpty)
    }

    private fun onOrderListResponse(paginatedResponse: PaginatedResponse<OrderDetailModel>) {
        // A first page replaces the adapter's contents, while later pages are appended by setData;
        // a null flag counts as not first.
        if (paginatedResponse.isFirstCall() == true) {
            listViewModel.orderListAdapter.clearItems()
        }
        listViewModel.setData(paginatedResponse.responseList)
    }

    private fun onStaticTranslationResponse(staticTranslationApiResponse: StaticTranslationApiResponse) {
        // A failed response or one without a data model leaves the orders unloaded.
        if (staticTranslationApiResponse.status == true &&
            staticTranslationApiResponse.staticTranslationDataModel != null
        ) {
            refreshOrders()
        }
    }

    private fun refreshOrders() {
        // The adapter gets its translations before any order data arrives.
        listViewModel.orderListAdapter.translations = filterViewModel.getStaticTranslationResponse()
        listViewModel.fetchFilterData()
        listViewModel.refreshData()
    }

    private fun fetchStaticTranslations() {
        // With a cached response the network is skipped and orders load at once. Otherwise the
        // flow is collected only while the fragment is started, and the fragment reacts to the
        // result only through the staticTranslationLiveData observer.
        if (filterViewModel.getStaticTranslationResponse() == null) {
            lifecycleScope.launchWhenStarted { filterViewModel.getStaticTranslation().collect() }
        } else refreshOrders()
    }

    private fun onFilterResponse(filterResponseModel: FilterResponseModel) {
        val filterList = filterResponseModel.filterDataModel?.allowedOrderFilters?.filterList
        // Tabs are built only when the response succeeded and includes a filter list; otherwise
        // the filter loader stays as it is.
        if (filterResponseModel.status == true &&
            filterList != null
        ) {
            setupFilterTabs(filterList)
            setFilterTabsLoading(false)
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        setLoadingState(isLoading)
    }

    private fun setupFilterTabs(filterList: List<String>) {
        // Deferred until the fragment is started. The previous controller is detached from the
        // lifecycle before it is replaced, so a stale controller stops getting lifecycle events.
        lifecycleScope.launchWhenStarted {
            filterController?.let { lifecycle.removeObserver(it) }
            filterTabs = binding?.llFilters?.let { llFilters ->
                CustomTabBar(requireContext(), llFilters)
            }
            filterController = filterTabs?.let { filterTabs ->
                val filters = FilterTabMapper.getActionableTabs(
                    filterList,
                    filterViewModel.getStaticTranslationResponse()
                )
                // The new controller gets this fragment as its tab listener and selects its stored
                // index right after it is created.
                OrderListFilterController(filters, filterTabs, this@OrderListFragment).also {
                    lifecycle.addObserver(it)
                    it.selectTab(it.selectedTabIndex)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.orderListRecyclerView?.apply {
            val manager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            layoutManager = manager
            adapter = listViewModel.orderListAdapter
            // The view model builds the scroll listener from this layout manager, which ties list
            // scrolling to its pagination.
            addOnScrollListener(listViewModel.createScrollListener(manager))
        }
    }

    private fun setupSearchListener() {
        binding?.orderSearchView?.apply {
            getSearchTextView()
                ?.addTextChangedListener(object : android.text.TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Each keystroke cancels the pending search and starts a new 500 ms wait.
                        // For example, typing "abc" quickly runs only one search, for "abc".
                        // Clearing the field searches with an empty string.
                        searchJob?.cancel()
                        searchJob = lifecycleScope.launchWhenCreated {
                            // Debounce typing before running the search
                            delay(500L)
                            listViewModel.searchText = s.toString()
                            listViewModel.refreshData()
                            // Shown after refreshData is called; the loading and empty LiveData
                            // observers can override these states later.
                            setLoadingState(true)
                            setEmptyStateVisible(false)
                        }
                    }

                    override fun afterTextChanged(s: android.text.Editable?) {
                    }
                })
        }
    }

    private fun setEmptyStateVisible(visible: Boolean) {
        binding?.layoutNoData?.root?.let {
            it.applyVisibility(visible)
        }
    }

    private fun setFilterTabsLoading(isLoading: Boolean) {
        binding?.apply {
            // Passing false shows the tabs and hides the filter loader.
            orderFilterTabs.applyVisibility(!isLoading)
            filterLlLoader.changeVisibility(isLoading, false)
        }
    }

    private fun setLoadingState(isLoading: Boolean) {
        binding?.apply {
            // The list and its loader are shown alternately, never both at once.
            orderListRecyclerView.applyVisibility(!isLoading)
            llLoader.applyVisibility(isLoading)
        }
    }
}
