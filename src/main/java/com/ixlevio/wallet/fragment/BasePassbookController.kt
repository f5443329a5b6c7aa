/*
 * Base class for paged passbook list controllers. It sets up a vertical RecyclerView with an
 * endless scroll listener and tracks the request window (offset, nextIndex) in steps of pageSize.
 * Subclasses send requests in loadData and get the answers through the event bus in
 * handleDashboardEvent, where they store fetchedCount and call updateLastPage to stop further
 * paging. The init order matters: setupPagination needs the layout manager that setupRecyclerView
 * creates. Because init calls the open setupRecyclerView, a subclass override runs before the
 * subclass's own fields are initialized.
 */
package com.ixlevio.wallet.fragment

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.initlializer.notify.WalletManagerNotifier
import app.dashboard.events.DashboardEventMessage
import app.binding.WalletPassbookBinding
import app.di2.AppComponent
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pagination.EndlessScrollListener
import app.zenlabex.RefreshableView
import dashboard.service.DashboardHttpService

abstract class BasePassbookController(
    private val binding: WalletPassbookBinding,
    private val passbookType: Int
) : RefreshableView(binding.root), LifecycleObserver {
    /**
     * Set to true by the scroll listener before each page request and reported to it through
     * isLoading. Subclasses clear it when a response arrives.
     */
    private var loading = false
    @Inject
    lateinit var dashboardHttpService: DashboardHttpService
    private var lastPage = false
    /**
     * offset and nextIndex mark the current page window. They start at 0 and 10, and each
     * loadNextPage moves them to 10/20, then 20/30.
     */
    private var offset = 0
    /**
     * Starts at -1, and resetState restores -1. Subclasses change it through setRequestCount.
     */
    private var requestCount = -1
    lateinit var linearLayoutManager: LinearLayoutManager
    private var nextIndex = offset + pageSize
    /**
     * Size of the most recently received page, which updateLastPage compares against pageSize.
     */
    private var fetchedCount = 0
    private val context = binding.root.context

    fun getBinding() = binding

    fun getControllerContext() = context

    fun setRequestCount(requestCount: Int) {
        this.requestCount = requestCount
    }

    fun getOffset() = offset

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun getNextIndex() = nextIndex
    fun getRequestCount() = requestCount

    fun setOffset(offset: Int) {
        this.offset = offset
    }

    fun isLoading() = loading
    fun isLastPage() = lastPage

    fun getPassbookType() = passbookType

    open fun setupRecyclerView() {
        linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
    }

    fun setNextIndex(nextIndex: Int) {
        this.nextIndex = nextIndex
    }

    fun getFetchedCount() = fetchedCount

    fun setFetchedCount(fetchedCount: Int) {
        this.fetchedCount = fetchedCount
    }

    private fun setupPagination() {
        binding.recyclerView.addOnScrollListener(
            object : EndlessScrollListener(linearLayoutManager) {
                override fun isLastPage() = this@BasePassbookController.isLastPage()
                override fun isLoading() = this@BasePassbookController.isLoading()
                override fun loadNextPage() {
                    // The order matters. Offset takes the old nextIndex before nextIndex moves
                    // forward, and loading is set before the request so the listener sees a load
                    // in progress.
                    setLoading(true)
                    setOffset(getNextIndex())
                    setNextIndex(getNextIndex() + pageSize)
                    loadData()
                }
            })
    }

    init {
        registerEventBus()
        AppComponent.getInstance().getComponent().inject(this)
        setupRecyclerView()
        setupPagination()
        // The error view is attached to the parent of the error text view.
        initErrorView(binding.textErrorString.parent as View)
        errorView.setMessages(
            context.getString(R.string.no_internet),
            context.getString(R.string.wall_txns_display),
            context.getString(R.string.connect_internet_to_view)
        )
        // Requests the wallet for this passbook type, sent as a string.
        configureHttpService()
    }

    /**
     * Loads the data for the RecyclerView.
     */
    abstract fun loadData()

    /**
     * Function to handle incoming data from the Dashboard EventBus.
     */
    abstract fun handleDashboardEvent(dashboardEventBus: DashboardEventMessage)

    fun configureHttpService() {
        dashboardHttpService.fetchWalletByType(passbookType.toString())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(event: WalletManagerNotifier) {
        // Other WalletManagerNotifier messages are ignored.
        if (event.message == "wallet_ui_refresh_success") {
            refreshData()
        }
    }

    /**
     * Called when the wallet UI reports a successful refresh.
     */
    abstract fun refreshData()

    fun showErrorState() {
        // Shows the error view with the pull-to-refresh message and hides the list.
        showContent()
        errorView.apply {
            setMessages(
                context.getString(R.string.some_err_occ),
                context.getString(R.string.wall_txns_display),
                context.getString(R.string.pull_to_refresh)
            )
            show()
        }
        binding.recyclerView.visibility = View.GONE
    }

    open fun resetState() {
        // Restores the same values the fields had at construction, so paging starts again from the
        // first page.
        offset = 0
        nextIndex = offset + pageSize
        fetchedCount = 0
        loading = false
        lastPage = false
        requestCount = -1
    }

    /**
     * Runs only when a lifecycle that has this controller added as an observer reaches ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPerformanceDataReceived(dashboardEventBus: DashboardEventMessage) = with(dashboardEventBus) {
        handleDashboardEvent(this)
    }

    fun updateLastPage() {
        // For example, a page of 7 items marks the last page. A full page of 10 does not, so one
        // more request is made, and if it returns 0 items, paging stops then.
        lastPage = fetchedCount < pageSize
    }

    companion object {
        /**
         * Defines the number of items to be loaded per page.
         */
        private val pageSize = 10
    }
}
