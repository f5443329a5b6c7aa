/*
 * Drives a paged list of card passbook transactions in a RecyclerView. The constructor registers
 * on the EventBus, binds views, runs injection, builds the list and its scroll listener, then
 * requests the first 50-entry window. Each page arrives later as a CardDetailEvent on the main
 * thread and is appended to the adapter; a page shorter than 50 marks the end. Scrolling moves
 * fromIndex and toIndex forward by 50 and requests the next window, and release() undoes the
 * binding and the bus registration.
 */
package com.ixlevio.cards.passbook

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.cards.adapter.CardPassbookAdapter
import app.base.cards.api.CardsHttpApiService
import app.base.cards.event.CardDetailEvent
import app.di2.AppComponent
import app.base.common.event.RetryClickedEvent
import app.base.common.pagination.PaginationScrollListener
import app.helpers.ToastUtils
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.ixlevio.R
import com.ixlevio.cards.model.CardPassbook
import com.ixlevio.landing.cardfragment.model.CardTransaction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CardPassbookController(view: View) {
    var layoutManager: LinearLayoutManager? = null

    /**
     * Size of the most recent page only; updateReachedEnd compares it with the page size of 50.
     */
    var receivedCount = 0
    var fromIndex = 0
    /**
     * Exclusive-looking end of the current window, always kept 50 above fromIndex.
     */
    var toIndex = fromIndex + 50

    /**
     * Passed unchanged to every fetch; nothing here assigns it after construction.
     */
    var passbookId: Long? = 0
    lateinit var cardsHttpApiService: CardsHttpApiService

    var unbinder: Unbinder? = null

    private val adapter = CardPassbookAdapter()

    @BindView(R.id.error_layout)
    lateinit var errorLayout: LinearLayout

    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    /**
     * Holds only the latest page, not the accumulated list, which lives in the adapter.
     */
    var transactions: List<CardTransaction>? = null
    var loadingMore = false
    var reachedEnd: Boolean = false

    init {
        EventBus.getDefault().register(this)

        // Must run before any use of recyclerView, progressBar or errorLayout, which are lateinit
        // fields that ButterKnife fills.
        bindViews(view)

        registerListener()

        // Must come before setupScrollListener, which passes layoutManager to the listener and
        // would otherwise pass null.
        setupRecyclerView(view)

        setupScrollListener()

        resetPagination()

        fetchPage(fromIndex, toIndex)
    }

    private fun updateReachedEnd() {
        // A full page of 50 keeps paging on; 37 items sets the end. It runs only for non-null
        // pages, so a null page leaves the flag unchanged.
        reachedEnd = receivedCount < 50
    }

    private fun setupScrollListener() {
        recyclerView.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun isLoading(): Boolean = loadingMore

            override fun isLastPage(): Boolean = reachedEnd

            // Setting loadingMore makes isLoading true until a page arrives, so repeated scroll
            // callbacks don't request the same window twice. Window 0–50 becomes 50–100.
            override fun loadMoreItems() {
                loadingMore = true
                fromIndex = toIndex
                toIndex += 50
                fetchPage(fromIndex, toIndex)
            }
        })
    }

    fun bindViews(view: View) {
        unbinder = ButterKnife.bind(this, view)
    }

    private fun setupRecyclerView(view: View) {
        layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        recyclerView.itemAnimator = DefaultItemAnimator()
    }

    private fun resetPagination() {
        fromIndex = 0
        toIndex = fromIndex + 50
        receivedCount = 0
        loadingMore = false
        reachedEnd = false
        adapter.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RetryClickedEvent) {
        // Retries the current window with unchanged indices; other messages are ignored.
        if (event.message == "retry_clicked") fetchPage(
            fromIndex,
            toIndex
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivepaginatedData(cardDetailEventBus: CardDetailEvent) {
        when (cardDetailEventBus.message) {
            "paginated_data_received" -> {
                // A payload of any other type makes this cast throw.
                val cardPassbook = cardDetailEventBus.`object` as CardPassbook
                transactions = cardPassbook.cardTransactionList
                receivedCount = transactions?.size ?: 0
                showTransactions()
                progressBar.visibility = View.GONE
            }
            "paginated_data_not_received" -> {
                // On failure the window indices and loadingMore stay as they were.
                progressBar.visibility = View.GONE
                ToastUtils.show(cardDetailEventBus.`object` as String)
            }
        }
    }

    private fun fetchPage(fromIndex: Int, toIndex: Int) {
        cardsHttpApiService.fetchPassbook(passbookId, fromIndex, toIndex)
    }

    private fun showTransactions() {
        if (transactions != null) {
            loadingMore = false
            adapter.addItems(transactions!!)
            updateReachedEnd()
        } else {
            // No page arrived, so the adapter's loading state is cleared and the pagination flags
            // stay as they are.
            adapter.setLoading(false)
        }
    }

    fun release() {
        unbinder?.unbind()
        // The check means a second release call skips unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // Injects the dependencies of this controller.
    private fun registerListener() {
        AppComponent.getInstance().getComponent().inject(this)
    }

    companion object
}
