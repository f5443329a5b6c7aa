/*
 * Shows the user's support tickets as a paged list with search, filter tabs, swipe-to-refresh and
 * a button to create a ticket, and opens a ticket's detail screen on a tap or a deep link.
 * initViews2 wires the list, listeners and LiveData observers. The fragment's own view model keeps
 * the adapter, search text, filters and loading flags. A view model scoped to the helpdesk nav
 * graph keeps the filter list that tab selection and row labels read. Sticky EventBus events
 * arrive only between onStart and onStop and can refresh the list, clear ratings or open a detail
 * screen; each matched event is removed once handled. binding is null after onDestroyView, so
 * every view access goes through safe calls.
 */
package com.ixlevio.helpdesk.fragment

import app.helpdesk.adapters.SupportTicketAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.helpdesk.TicketCallbacks
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.helpdesk.models.SupportTicket
import com.ixlevio.helpdesk.models.SupportTicketFilterModel
import deeplink.DeeplinkEvent
import app.fleet.events.FleetEventMessage
import app.ui.tint.adjustSearchViewMargins
import app.ui.tint.applyVisibility
import app.ui.tint.getSearchTextView
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.unregisterFromBus
import kotlinx.coroutines.Job
import app.helpdesk.tabs.SupportTicketTabs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import filtertab.CustomTabBar
import filtertab.TabSelectionListener
import notification.ActionableTabAdapter
import app.binding.SupportTicketListBinding
import helpdesk.viewmodel.HelpdeskNavGraphViewModel
import helpdesk.viewmodel.SupportTicketListFragmentViewModel

class SupportTicketListFragment : BaseNavigationFragment(), TabSelectionListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks that run after the view is gone
     * find null and do nothing.
     */
    internal var binding: SupportTicketListBinding?= null
    /**
     * Both tab fields are rebuilt each time the filter list emits and are dropped in
     * onDestroyView.
     */
    private var filterTabsAdapter: ActionableTabAdapter? = null
    private var filterTabLayout: CustomTabBar? = null
    /**
     * Scoped to the helpdesk nav graph, so every fragment in that graph shares this instance and
     * its filters value.
     */
    private val filterViewModel: HelpdeskNavGraphViewModel by navGraphViewModels(
        R.id.nav_graph_helpdesk
    )

    internal val ticketViewModel: SupportTicketListFragmentViewModel by viewModels()
    /**
     * The debounce job for the latest keystroke; each text change cancels it and replaces it.
     */
    private var searchJob: Job? = null

    /**
     * The adapter is cached on the view model. The same adapter and its items therefore survive
     * view recreation, and the binding only reattaches it; its callbacks are set anew, as the
     * view model outlives a fragment made anew when the screen turns.
     */
    private fun getTicketAdapter(): SupportTicketAdapter =
            object : TicketCallbacks {
                override fun onTicketSelected(supportTicket: SupportTicket) {
                    // The ticket number is passed as the name shown on the detail screen.
                    navigateToTicketDetail(supportTicket.ticketNumber, supportTicket.id)
                }

                override fun formatText(value: String): String {
                    // Maps a raw value to its filter label; an unknown value yields an empty
                    // string rather than null.
                    return filterViewModel.getFilterLabel(value).orEmpty()
                }

                override fun onRatingChanged(rating: Float?, ticketId: Int?) {
                    if (ticketId !=null) {
                        // A rating with no ticket id opens nothing; a null rating opens the dialog
                        // at 1.0.
                        RatingFeedbackFragment.newInstance(rating?:1.0f,ticketId)
                            .show(childFragmentManager, "SUPPORT_RATING_TAG")
                    }
                }
            }.let { callbacks ->
                ticketViewModel.ticketAdapter?.also { it.supportTicketListAdapterListener = callbacks }
                    ?: SupportTicketAdapter(callbacks).also { ticketViewModel.ticketAdapter = it }
            }

    private fun setupRecyclerView() {
        val context = binding?.root?.context
        // The same layout manager is given to the list and to the view model's scroll listener, so
        // both work on the same positions.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.run {
            supportTicketListRv?.run {
                this.layoutManager = layoutManager
                adapter = getTicketAdapter()
                addOnScrollListener(ticketViewModel.createScrollListener(layoutManager))
            }
        }
    }

    private fun observeLoading() {
        // Every loading emission, true or false, stops the swipe indicator; the value itself is
        // not read.
        ticketViewModel.getLoadingLiveData().observe(viewLifecycleOwner) { value ->
            binding?.refreshLayout?.isRefreshing = false
        }
    }

    private fun observeListState() {
        // When show is true the loader appears and the list hides; the no-ticket view is hidden in
        // both cases.
        ticketViewModel.getEmptyLiveData().observe(viewLifecycleOwner) { show ->
            binding?.apply {
                supportListLoader?.applyVisibility(show)
                supportTicketListRv?.applyVisibility(!show)
                noSupportTicket.root?.hide()
            }
            // Search and tabs come back only when the list is shown; they are hidden during a
            // refresh.
            if (!show) {
                applySearchAndTabsVisible(true)
            }
        }
    }

    private fun observeProgressBar() {
        with(ticketViewModel) {
            getLoadingMoreLiveData().observe(
                viewLifecycleOwner,
                Observer(::updateProgressBar)
            )
        }
    }

    private fun updateProgressBar(show: Boolean) {
        binding?.loadMoreProgress?.applyVisibility(show)
    }

    private fun observeEmptyState() {
        with(ticketViewModel) {
            getNoDataLiveData().observe(
                viewLifecycleOwner,
                Observer(::updateEmptyState)
            )
        }
    }

    private fun updateEmptyState(empty: Boolean) {
        // While a refresh is pending, no-data updates are ignored, so the loader is not replaced
        // by the empty view too early.
        if (!ticketViewModel.refreshPending) {
            binding?.supportListLoader?.hide()
            updateListVisibility(empty)
        }
    }

    private fun observeFilterTabs() {
        with(ticketViewModel) {
            filterList
                .observe(
                    viewLifecycleOwner
                ) {
                    renderFilterTabs(it)
                    // The filter list is kept in the shared nav graph view model so tab selection
                    // and the adapter's formatText can read it. It is observed with the view
                    // lifecycle as the owner.
                    filterViewModel.filters = it
                }
        }
    }

    private fun setupSearch() {
        binding?.ticketSearchView?.adjustSearchViewMargins()
        // The watcher is attached to the search view's inner text field and fires on every
        // character.
        binding?.ticketSearchView?.getSearchTextView()?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Restart the pending search so only the latest input is applied
                searchJob?.cancel()
                // The job runs only while the fragment is at least started, so text typed while
                // stopped is applied after a return.
                searchJob = lifecycleScope.launchWhenStarted(
                    SearchDebounceJob(this@SupportTicketListFragment, s)
                )
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupSwipeRefresh() {
        binding?.refreshLayout?.setOnRefreshListener(::onSwipeRefresh)
    }

    private fun onSwipeRefresh() {
        // A pending refresh is not restarted; the indicator the gesture turned on is switched off.
        if (ticketViewModel.refreshPending) {
            binding?.refreshLayout?.isRefreshing = false
            return
        }
        binding?.refreshLayout?.isRefreshing = true
        refreshTickets()
    }

    /**
     * show means the list is empty. With show true and no query, search hides. With show true and
     * query "abc", or with show false, search follows the tabs' visibility.
     */
    private fun updateListVisibility(show: Boolean) {
        binding?.apply {
            supportTicketListRv.applyVisibility(!show)
            // Search stays hidden on an empty list without a search query
            ticketSearchView.applyVisibility(
                !(show && ticketViewModel.searchText
                    .isEmpty()) && ticketFilterTabs.isVisible
            )
            noSupportTicket.root.applyVisibility(show)
            // An empty query means no tickets exist yet; a query means the search found none, so
            // the image and heading differ.
            if (ticketViewModel.searchText.isEmpty()) {
                noSupportTicket.noDataIv.setImageResource(R.drawable.ic_not_ticket_found)
                noSupportTicket.noDataHeadingTv.text = getString(R.string.no_ticket_added_yet)
            } else {
                noSupportTicket.noDataIv.setImageResource(R.drawable.ic_no_search_result_found)
                noSupportTicket.noDataHeadingTv.text = getText(R.string.no_tickets_found)
            }
        }
    }

    internal fun applySearchAndTabsVisible(visible: Boolean) {
        binding?.ticketSearchView?.applyVisibility(visible)
        binding?.ticketFilterTabs?.applyVisibility(visible)
    }

    private fun navigateToTicketDetail(ticketName: String?, ticketId: Int?) {
        val supportTicketDetailBundle = Bundle().apply {
            putString("ticket_name", ticketName)
            // A missing id is sent as 0.
            putInt("ticket_id", ticketId ?: 0)
        }
        navigateToDestination(
            R.id.action_supportTicketListFragment_to_supportTicketDetailFragment,
            supportTicketDetailBundle
        )
    }

    private fun refreshTickets() {
        // No second refresh starts while one is loading.
        if (ticketViewModel.getLoadingLiveData().value == true) return
        // The search field and tabs are hidden until the empty-state observer reports a list or a
        // tab is selected.
        applySearchAndTabsVisible(false)
        ticketViewModel.refreshTickets()
    }

    private fun setupAddTicketButton() {
        binding?.createTicketButton?.setOnClickListener {
            openNewTicket(it)
        }
    }

    private fun openNewTicket(view: View) {
        val issueTypeBundle = Bundle().apply {
            putString("entry_source", "source_landing_activity")
        }
        this.navigateToDestination(
            R.id.action_supportTicketListFragment_to_supportTicketFragment,
            issueTypeBundle
        )
    }

    private fun renderFilterTabs(list: List<SupportTicketFilterModel>) {
        // Old tabs are removed at once, but the new bar is built only once the fragment is
        // started, when requireContext is valid.
        binding?.filtersLayout?.removeAllViews()
        lifecycleScope.launchWhenStarted {
            filterTabLayout = binding?.filtersLayout?.let { CustomTabBar(requireContext(), it) }
            filterTabsAdapter = filterTabLayout?.let {
                ActionableTabAdapter(SupportTicketTabs.buildTabs(list), it, this@SupportTicketListFragment)
            }

            // Reapplies the stored category so a rebuilt bar keeps the user's choice, falling back
            // to the first tab.
            filterTabsAdapter?.selectTab(ticketViewModel.categoryIdFilter ?: 0)
        }
    }

    override fun onTabSelected(tab: CustomTabBar.Tab) {
        // The tab id is both the category filter and the index into the shared filters. Id 2 takes
        // filters[2].value; an index outside the list or missing filters gives "".
        ticketViewModel.categoryIdFilter = tab.id
        ticketViewModel.issueTypeFilter = filterViewModel.filters?.getOrNull(ticketViewModel.categoryIdFilter ?: 0)?.value ?: ""
        // This call goes to the view model directly, so the loading check in refreshTickets does
        // not apply here.
        ticketViewModel.refreshTickets()
        applySearchAndTabsVisible(true)
    }

    override fun onTabUnselected(tab: CustomTabBar.Tab) {
    }

    override fun onTabReselected(tab: CustomTabBar.Tab) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the root is returned as the fragment's view.
        binding = SupportTicketListBinding.inflate(inflater)
        setHasOptionsMenu(true)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives on in the view model, so it is detached here to unregister the old
        // RecyclerView before the binding is dropped.
        binding?.supportTicketListRv?.adapter = null
        binding = null
        filterTabLayout = null
        filterTabsAdapter = null
        searchJob = null
    }

    /**
     * As a sticky subscriber, it also receives the last matching event posted before registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceiveSupportTicketListEvent(supportTicketListEvents: FleetEventMessage) {
        if (supportTicketListEvents.message == "refresh_support_issue_list") {
            refreshTickets()
            // Removing the sticky event stops it from refreshing again on the next onStart.
            EventBus.getDefault().removeStickyEvent(supportTicketListEvents)
        }else if (supportTicketListEvents.message == "refresh_support_rating") {
            // Once started, every row with a nonzero rating is reset to 0.0 and redrawn on its
            // own; rows already at 0.0 are left alone.
            lifecycleScope.launchWhenStarted {
                (ticketViewModel.ticketAdapter)?.let {
                    it.getItems().forEachIndexed { index, ticket ->
                        if (ticket.rating != 0.0f) {
                            ticket.rating = 0.0f
                            it.notifyItemChanged(index)
                        }
                    }
                }

            }
            EventBus.getDefault().removeStickyEvent(supportTicketListEvents)

        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to onStart and onStop, so events are handled only while the screen
        // is visible.
        registerToBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterFromBus(this)
    }
    
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceiveDeeplinkEvent(deeplinkEvent: DeeplinkEvent) {
        if (deeplinkEvent.message == "open_support_detail") {
            // The payload is expected to be a Pair of a String id and a String name, as the deep
            // link posts it. Anything else opens the detail screen with a null name and an id of 0.
            val values = (deeplinkEvent.`object` as? Pair<*, *>)?.let {
                val ticketName: String? = it.second as? String
                val ticketId = it.first as? String
                // The id string is parsed leniently: "42" becomes 42, while "abc" becomes null and
                // later 0.
                ticketName to ticketId?.toIntOrNull()
            }
            // A payload that is not a Pair opens the detail screen with no name and no id.
            val (name, id) = values ?: Pair(null, null)
            navigateToTicketDetail(name, id)
            EventBus.getDefault().removeStickyEvent(deeplinkEvent)
        }
    }

    override fun setViewId(): Int = R.layout.fragment_support_ticket_list_fragment

    override fun getScreenClass(): String = "Home"

    override fun getScreenName(): String = "App_HELPDESK_Mainpage"

    /**
     * The list and its adapter are set up first, then the observers that change its visibility,
     * then search and filter tabs.
     */
    override fun initViews2() {
        setHostTitle(getString(R.string.helpdesk_title))
        setupRecyclerView()
        setupAddTicketButton()
        observeListState()
        setupSwipeRefresh()
        observeEmptyState()
        observeLoading()
        observeProgressBar()
        setupSearch()
        observeFilterTabs()
    }
}
