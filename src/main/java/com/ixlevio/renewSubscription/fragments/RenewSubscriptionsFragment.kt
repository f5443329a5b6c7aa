/*
 * Shows the user's subscriptions as one list, lets them pick which to renew, and shows the running
 * total or count of the picked ones. initViews2 wires up the views and asks the shared view model
 * to load. The loadingLiveData observer then rebuilds the tab counts, fills the adapter and ends
 * any pull-to-refresh. Taps on items call calculateAmount, which copies the adapter's selection
 * into viewModel.selectedSubscriptions and, for logged-in users, starts a delayed total request.
 * The result arrives through totalAmountLiveData. Filter tabs and the search field only narrow
 * what the adapter displays.
 */
package com.ixlevio.renewSubscription.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.common.controller.SearchController
import app.renewal.RenewSubscriptionAdapter
import app.billing.SubscriptionData
import app.binding.FragmentRenewSubscriptionsBinding
import app.ui.tint.applyVisibility
import app.ui.tint.changeTextWithFadeAnimation
import app.ui.tint.hide
import app.ui.tint.setEnabledWithListener
import app.ui.tint.show
import filters.ActiveSubscriptionsFilter
import filters.ExpiredSubscriptionsFilter
import app.helpers.UserUtil
import helpers.formatText
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import renewal.RenewSubscriptionNavGraphViewModel
import renewal.tabs.ActionableTabsAdapter
import app.scroll.FlagListener
import filtertab.CustomTabBar
import filtertab.TabSelectionListener
import app.common.tabs.ActionableTabFactory
import vehiclefilter.AcceptAllFilter
import viewmodel.LoaderListener

class RenewSubscriptionsFragment : BaseNavigationFragment(), TabSelectionListener {

    private var binding: FragmentRenewSubscriptionsBinding? = null
    /**
     * Scoped to the activity, so its LiveData and selection outlive this fragment's view; the
     * observe methods check for existing observers for that reason.
     */
    private val viewModel: RenewSubscriptionNavGraphViewModel by activityViewModels()

    private var adapter: RenewSubscriptionAdapter? = null
    private var tabBar: CustomTabBar? = null
    private var filterController: ActionableTabsAdapter? = null
    /**
     * Pending delayed total request; it is cancelled before each new one starts, so only the
     * latest selection is sent.
     */
    private var calculateJob: Job? = null

    /**
     * Blocks overlapping fetches from repeated pull-to-refresh; it is cleared only in
     * stopRefreshing, once loading reports true.
     */
    private var isFetching = false
    /**
     * Tab id remembered while the search field has focus; it stays -1 until focus is first gained.
     */
    private var savedTabPosition = -1
    internal var onClickListener: View.OnClickListener? =
        View.OnClickListener { showOrderSummary() }
    /**
     * Starts true, so the first non-empty load selects every subscription; pull-to-refresh sets it
     * again.
     */
    private var needsReload = true

    /* ------------------------------------------------------------ Lifecycle */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRenewSubscriptionsBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter field is kept across view recreation and reused by getOrCreateAdapter, so it
        // is detached from the old RecyclerView here.
        binding?.subscriptionListRv?.adapter = null
        binding = null
        tabBar = null
        filterController = null
        onClickListener = null
        calculateJob = null
    }

    /**
     * The RecyclerView and adapter are set up before the observers, because both observer
     * callbacks work through the adapter.
     */
    override fun initViews2() {
        setHostTitle(getString(R.string.renew_subscriptions))
        setupRecyclerView()
        setupSummaryClick()
        setupRefresh()
        setupFilterTabs()
        setupSearch()
        setupTotalLabel()
        observeLoading()
        observeTotal()

        viewModel.getAllSubscriptions()
        // The loading observer hides these again while a load is in progress.
        updateSearchVisibility(true)
    }

    /* --------------------------------------------------------------- UI */

    override fun onTabSelected(tab: CustomTabBar.Tab) {
        // The tab id is both the controller position and the filter index: 0 is expired, 1 is
        // active, and anything else shows all.
        filterController?.selectedPosition = tab.id
        selectFilter(tab.id)
    }

    override fun onTabUnselected(tab: CustomTabBar.Tab) {}
    override fun onTabReselected(tab: CustomTabBar.Tab) {}

    // While the search field has focus and no query, the filter tabs are hidden and
    // no tab is selected; the previous tab is restored when focus is lost.
    private val onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        val queryLength = binding?.subscriptionSearchView?.query?.length ?: 0

        // With text already typed, focus changes leave the tabs and their selection alone.
        if (queryLength == 0) {
            binding?.subscriptionFilterTabs?.applyVisibility(!hasFocus)
            tabBar?.let { tabController ->
                val position = if (hasFocus) {
                    // The current tab is saved before deselecting so that losing focus can restore
                    // it; the tab of id -1 shows every subscription.
                    savedTabPosition = tabController.getSelectedTabId()
                    -1
                } else {
                    savedTabPosition
                }
                tabController.selectTab(tabController.getTab(position))
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.subscriptionListRv?.apply {
            layoutManager = LinearLayoutManager(binding?.root?.context, RecyclerView.VERTICAL, false)
            adapter = getOrCreateAdapter(listOf())
        }
    }

    private fun observeLoading() {
        // Skips adding a second observer while one is already active for this shared LiveData.
        if (viewModel.loadingLiveData.hasActiveObservers()) return
        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer { isLoaded ->
            if (isLoaded) {
                // Counts are rebuilt before the list so the tabs match the data being shown.
                updateTabCounts()
                populateSubscriptions()
                stopRefreshing()
            }
            // These two calls run for both values, so the loader and the search controls follow
            // every loading change.
            showLoader(!isLoaded)
            updateSearchVisibility(isLoaded)
        })
    }

    private fun observeTotal() {
        if (viewModel.totalAmountLiveData.hasActiveObservers()) return
        viewModel.totalAmountLiveData.observe(viewLifecycleOwner, Observer { total ->
            binding?.layoutOrderOverview?.let { orderOverview ->
                val summaryText = getString(
                    R.string.str_s_str,
                    viewModel.message.formatText(),
                    total.toString()
                )
                // The text is the view model's message followed by the total, for example message
                // plus "120".
                orderOverview.selectedQuantityTv.changeTextWithFadeAnimation(
                    summaryText,
                    lifecycleScope,
                    ShowSummaryCallback(orderOverview, this)
                )
            }
        })
    }

    private fun showOrderSummary() {
        // The tag check stops a double tap from stacking two summary dialogs.
        if (childFragmentManager.findFragmentByTag("ORDER_SUMMARY_TAG") == null) {
            OrderSummaryFragment.create().show(childFragmentManager, "ORDER_SUMMARY_TAG")
        }
    }

    private fun updateTabCounts() {
        val expiredCount = viewModel.getExpiredSubscriptions().size
        val activeCount = viewModel.getActiveSubscriptions().size

        val tabs = ActionableTabFactory.buildTabs(expiredCount, activeCount)
        filterController?.updateTabs(tabs)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun populateSubscriptions() {
        // Expired subscriptions come first, then active ones; a new list is built on each call.
        val allList = viewModel.getExpiredSubscriptions() + viewModel.getActiveSubscriptions()
        val noSubscriptionFound = allList.isEmpty()

        if (noSubscriptionFound) {
            // With no data, the selection is cleared, so calculateAmount hides the order overview.
            adapter?.getSelectedSubscriptions()?.clear()
            calculateAmount()
            adapter?.submitPendingData(allList)
            adapter?.notifyDataSetChanged()
            showEmptyState(true)
        } else {
            if (needsReload) {
                // On a reload every loaded subscription becomes selected. The flag is then
                // cleared, so later loads keep the user's own picks.
                viewModel.selectedSubscriptions.apply {
                    clear()
                    adapter?.getSelectedSubscriptions()?.clear()
                    adapter?.getSelectedSubscriptions()?.addAll(allList)
                }
                needsReload = false
            }
            calculateAmount()
            // Placeholder entry at the top of the list
            (allList as MutableList<SubscriptionData>).add(0, SubscriptionData(-1))
            adapter?.submitPendingData(allList)
            adapter?.notifyDataSetChanged()
        }
        // The current filter is reapplied to the new data; it falls back to 0, the expired filter,
        // before the tab controller exists.
        selectFilter(filterController?.selectedPosition ?: 0)
    }

    private fun calculateAmount() {
        // The adapter's selection is the source and the view model copy is overwritten. This
        // happens before the binding check, so it runs even without a view.
        viewModel.selectedSubscriptions.apply {
            clear()
            adapter?.getSelectedSubscriptions()?.let { addAll(it) }
        }

        val orderOverview = binding?.layoutOrderOverview ?: return

        orderOverview.root.applyVisibility(viewModel.selectedSubscriptions.isNotEmpty())

        orderOverview.root.background =
            ContextCompat.getDrawable(requireContext(), R.color.white)

        if (UserUtil.isLoggedIn()) {
            orderOverview.viewSummaryButton.setEnabledWithListener(false, null)
            orderOverview.totalAmountLoader.show()

            // This acts as a 500 ms debounce. For example, three taps within half a second produce
            // one updateOrderSummary call, and the button stays disabled with the loader shown
            // until the total arrives.
            calculateJob?.cancel()
            calculateJob = lifecycleScope.launch {
                delay(500)
                viewModel.updateOrderSummary()
            }
        } else {
            // Users who are not logged in get no amount request, only the formatted count.
            orderOverview.selectedQuantityTv.text = viewModel.formatCount()
        }
    }

    private fun getOrCreateAdapter(list: List<SubscriptionData>): RenewSubscriptionAdapter {
        // An existing adapter is reused by submitting the new list; otherwise one is created and
        // stored in the field.
        return adapter?.apply { submitList(list) }
            ?: RenewSubscriptionAdapter(list, onItemClickListener = { calculateAmount() },
                showLoaderListener = object : LoaderListener {
                    override fun setLoading(isLoading: Boolean) {
                        // The adapter's loader requests take effect only after the fragment's own
                        // load has finished.
                        if (viewModel.loadingLiveData.value == true) {
                            showLoader(isLoading)
                        }
                    }
                },
                onSearchEmptyResultCallback = object : FlagListener {
                    override fun onFlagChanged(flag: Boolean) {
                        showEmptyState(flag)
                    }
                }).also {
                adapter = it
            }
    }

    private fun stopRefreshing() {
        binding?.swipeRefreshLayout?.isRefreshing = false
        isFetching = false
    }

    private fun fetchSubscriptions() {
        // Returns early while a fetch is in flight, so a second refresh gesture does not request
        // again.
        if (isFetching) return
        isFetching = true
        viewModel.getAllSubscriptions()
    }

    private fun selectFilter(index: Int) {
        when (index) {
            // The filter is swapped on the adapter; the list itself is not rebuilt here.
            0 -> adapter?.setFilter(ExpiredSubscriptionsFilter())
            1 -> adapter?.setFilter(ActiveSubscriptionsFilter())
            else -> adapter?.setFilter(AcceptAllFilter())
        }
    }

    private fun setupSummaryClick() {
        binding?.layoutOrderOverview?.viewSummaryButton?.setOnClickListener { showOrderSummary() }
    }

    /**
     * Tabs are first built without counts; updateTabCounts fills them in after each load.
     */
    private fun setupFilterTabs() = lifecycleScope.launch {
        tabBar = binding?.llFilters?.let {
            CustomTabBar(requireContext(), it)
        }

        filterController = tabBar?.let { tabBar ->
            val tabs = ActionableTabFactory.buildTabs()
            ActionableTabsAdapter(tabs, tabBar, this@RenewSubscriptionsFragment).apply {
                // Selects the controller's current position, so the matching filter is applied
                // through onTabSelected.
                selectTab(selectedPosition)
            }
        }
    }

    private fun setupTotalLabel() {
        val isLoggedIn = UserUtil.isLoggedIn()
        // Logged-in users see a total-amount header, which matches calculateAmount requesting a
        // price; other users see a selection label.
        binding?.layoutOrderOverview?.headerText?.text = getString(
            if (isLoggedIn) R.string.total_amount else R.string.selected_text
        )
    }

    private fun setupSearch() {
        val searchController = SearchController<SubscriptionData> { text ->
            text?.let {
                adapter?.isFilteringEnabled = true
                adapter?.isSearchMode = true
                adapter?.searchQuery = text
            }
        }
        searchController.bindView(binding?.subscriptionSearchView, false)
        // Tied to the view's lifecycle, so the controller follows this view rather than the
        // fragment.
        viewLifecycleOwner.lifecycle.addObserver(searchController)
        binding?.subscriptionSearchView?.setOnQueryTextFocusChangeListener(onFocusChangeListener)
    }

    private fun setupRefresh() {
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            // Pull-to-refresh resets the selection to all subscriptions once the data returns.
            needsReload = true
            fetchSubscriptions()
        }
    }

    /**
     * When true, no subscription found.
     */
    private fun showEmptyState(isNoDataFound: Boolean) = lifecycleScope.launch {
        // The same image and heading are used both for no data and for an empty search result.
        binding?.apply {
            subscriptionListRv.applyVisibility(!isNoDataFound)
            layoutNoSubscription.root.applyVisibility(isNoDataFound)
            layoutNoSubscription.noDataIv.setImageResource(R.drawable.ic_no_search_result_found)
            layoutNoSubscription.noDataHeadingTv.text = getText(R.string.no_data_found)
        }
    }

    private fun updateSearchVisibility(isLoaded: Boolean) {
        binding?.subscriptionSearchView?.applyVisibility(isLoaded)
        binding?.subscriptionFilterTabs?.applyVisibility(isLoaded)

        if (!isLoaded) {
            // Clears any search text each time loading starts, and submits the empty query as
            // well.
            binding?.subscriptionSearchView?.setQuery("", true)
        }
    }

    private fun showLoader(isLoading: Boolean) {
        binding?.apply {
            subscriptionListLlLoader.applyVisibility(isLoading)
            if (isLoading.not()) {
                adapter?.currentList?.let {
                    // Counts the placeholder row, so a list that holds only the placeholder shows
                    // the empty state.
                    showEmptyState(it.size <= 1)
                }
            } else {
                // While loading, both the list and the empty layout are hidden, so only the loader
                // is visible.
                subscriptionListRv.hide()
                layoutNoSubscription.root.hide()
            }
        }
    }

    /**
     * Constant identifiers given to the base class; they do not change with the tab or search
     * state.
     */
    override fun getScreenClass(): String = "Home"

    override fun getFragmentScreenName() = "App_RENEW_SUBSCRIPTION_LIST"

    /**
     * The layout resource given to the base class; onCreateView inflates the binding directly.
     */
    override fun setViewId() = R.layout.fragment_renew_subscriptions
}
