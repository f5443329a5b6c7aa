package com.ixlevio.wallet.fragment

import wallet.passbook.WalletPassbookAdapter
import android.view.View
import com.ixlevio.R
import com.ixlevio.wallet.model.WalletPassbookData
import app.dashboard.events.DashboardEventMessage
import app.binding.WalletPassbookBinding
import retrofit2.Call

/**
 * Controller class responsible for managing the wallet passbook actions.
 *
 * @property viewBinding The view binding for the passbook layout.
 * @param passbookType The type of passbook.
 */
class WalletPassbookController(private val viewBinding: WalletPassbookBinding, passbookType: Int) :
    BasePassbookController(viewBinding, passbookType) {
    private lateinit var walletPassbookAdapter: WalletPassbookAdapter
    private var passbookItems: List<WalletPassbookData>? = null
    private var activeRequest: Call<List<WalletPassbookData>>? = null

    /**
     * Loads the passbook data.
     */
    override fun loadData() {
        progressBar.visibility = View.VISIBLE
        activeRequest =
            dashboardHttpService.fetchWalletPassbook(getPassbookType(), getOffset(), getNextIndex())
    }

    private fun bindPassbookItems() {
        setRequestCount(getRequestCount() + 1)
        // passbookItems keeps the last payload, so it is null only before the first response
        // arrives.
        if (passbookItems != null) {
            setLoading(false)
            walletPassbookAdapter.setItems(passbookItems)
            updateLastPage()
        } else {
            walletPassbookAdapter.showProgress(true)
        }
    }

    override fun resetState() {
        super.resetState()
        walletPassbookAdapter.clearItems()
    }

    override fun refreshData() {}

    /**
     * Handles the refresh action when the recycler view is refreshed.
     */
    override fun onRefresh() {
        progressBar.visibility = View.VISIBLE
        walletPassbookAdapter.clearItems()
        resetState()
        // The previous request is cancelled after the reset so that a late page from before the
        // refresh is not appended to the cleared list.
        activeRequest?.cancel()
        configureHttpService()
        // Offset 0 is passed literally, so the request matches resetState's first window of 0 to
        // 10.
        activeRequest =
            dashboardHttpService.fetchWalletPassbook(getPassbookType(), 0, getNextIndex())
    }

    /**
     * Sets up the recycler view with necessary configurations.
     */
    override fun setupRecyclerView() {
        super.setupRecyclerView()
        walletPassbookAdapter = WalletPassbookAdapter()
        getBinding().recyclerView.adapter = walletPassbookAdapter
    }

    /**
     * Handles the incoming events from the dashboard event bus.
     *
     * @param dashboardEventBus The dashboard event bus message.
     */
    override fun handleDashboardEvent(dashboardEventBus: DashboardEventMessage) = with(
        dashboardEventBus
    ) {
        // Both controllers on the same bus receive these messages, so each one binds only the
        // responses for its own passbook type.
        if (message == "get_wallet_passbook_received" && (`object` as Pair<*, *>).first == getPassbookType()) {
            @Suppress("UNCHECKED_CAST") passbookItems =
                (dashboardEventBus.`object` as Pair<*, *>).second as List<WalletPassbookData>
            // A null list payload throws here. An empty list gives 0, which marks the last page.
            setFetchedCount(passbookItems?.size!!)
            swipeRefreshLayout.visibility = View.VISIBLE
            swipeRefreshLayout.isRefreshing = false
            bindPassbookItems()
            progressBar.visibility = View.GONE
            // itemCount is checked after binding, so it reflects the adapter after the new page is
            // applied.
            if (walletPassbookAdapter.itemCount == 0) {
                errorView.apply {
                    setMessages(
                        getControllerContext().getString(R.string.no_transactions),
                        getControllerContext().getString(R.string.wall_txns_display),
                        getControllerContext().getString(R.string.pull_to_refresh)
                    )
                    show()
                }
                getBinding().recyclerView.visibility = View.GONE
            } else {
                getBinding().recyclerView.visibility = View.VISIBLE
                errorView.hide()
            }
        } else if (message == "get_wallet_passbook_declined" && `object` == getPassbookType()) {
            setLoading(false)
            progressBar.visibility = View.GONE
            showErrorState()
        }
    }

    /**
     * This runs after the base init, so walletPassbookAdapter from setupRecyclerView already
     * exists when loadData starts the first request.
     */
    init {
        loadData()
        getBinding().apply {
            textLoadMoney.visibility = View.GONE
            filterLayout.visibility = View.GONE
            filterDivider.visibility = View.GONE
            netAmountLayout.visibility = View.GONE
        }
    }
}
