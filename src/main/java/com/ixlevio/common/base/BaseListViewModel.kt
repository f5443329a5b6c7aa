/*
 * Base ViewModel for paged lists. It tracks the current item window, turns it into a page index
 * for the server request, and reports loading, load-more and no-data states through LiveData.
 * fetchData marks a fetch as in progress and moves the window. Subclasses load the page and end
 * the fetch by passing the results to setData, which adds them to the adapter. The scroll
 * listeners built here call fetchData(false) to get the next page.
 */
package com.ixlevio.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.scroll.EndlessScrollListener
import app.scroll.EndlessScrollListener2

/**
 * Paginated list base class. Pages are windows of getItemsPerPage() items, and subclasses load
 * them in onLoadPage or makeServerRequestForPage.
 */
abstract class BaseListViewModel<T> : ViewModel() {

    /**
     * Set to true when a fetch starts. It is cleared only by setData, reset or setFetching(false).
     */
    private var fetching = false

    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val emptyLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val noDataLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val loadingMoreLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val loadMoreRequest: MutableLiveData<Boolean> = MutableLiveData()

    private var pageStart = 0
    private var pageEnd = 0
    private var pageSize: Int = 0

    fun fetchData(fromStart: Boolean = true) {
        fetching = true
        // Example with 20 per page: fetchData() gives 0..20, then fetchData(false) gives 20..40
        // and sets loadingMore. With a page size of 0, both ends stay 0.
        pageStart = if (fromStart) 0 else pageEnd
        pageEnd = pageStart + getItemsPerPage()

        if (pageStart != 0)
            loadingMoreLiveData.setValue(true)
        onLoadPage(pageStart, pageEnd, fromStart)
    }

    /** Loads the page by its index, through makeServerRequestForPage unless a subclass loads it here. */
    open fun onLoadPage(start: Int, end: Int, fromStart: Boolean) {
        val size = getItemsPerPage()
        // Start divided by size gives the zero-based page index, for example 40/20 = 2. A size of
        // 0 or less sends page 0 instead of dividing by zero.
        makeServerRequestForPage(if (size > 0) start / size else 0, size, fromStart)
    }

    open fun makeServerRequestForPage(page: Int, limit: Int, reload: Boolean) {}

    // Subclasses name the adapter, the page size and the more-pages check in several ways; each
    // name falls back to the next.
    open fun getAdapter(): BasePaginatedListAdapter<T>? = getDataSource()

    open fun getDataSource(): BasePaginatedListAdapter<T>? = adapter()

    open fun adapter(): BasePaginatedListAdapter<T>? = null

    /**
     * Overriding any method in this chain changes every name above it. With no override, more
     * pages are always reported.
     */
    open fun isMoreAvailable(): Boolean = hasNextPage()

    open fun hasNextPage(): Boolean = hasMorePages()

    open fun hasMorePages(): Boolean = hasMore()

    open fun hasMore(): Boolean = true

    /**
     * Resolves to the pageSize field, which is 0 until setPageSize is called.
     */
    open fun getItemsPerPage(): Int = pageSize()

    open fun pageSize(): Int = getPageSize()

    /** The items loaded so far. */
    fun currentCount(): Int = getAdapter()?.itemCount ?: 0

    val currentCount: Int
        get() = currentCount()

    /**
     * Rewinds the window and clears fetching but leaves the adapter's items alone. refresh then
     * fetches with fromStart true, which reaches the subclass as reload.
     */
    fun reset() {
        pageStart = 0
        pageEnd = pageStart + getItemsPerPage()
        fetching = false
    }

    fun refresh() {
        reset()
        fetchData()
    }

    fun getLoadMoreRequest(): MutableLiveData<Boolean> {
        return loadMoreRequest
    }

    fun getEmptyLiveData(): MutableLiveData<Boolean> {
        return emptyLiveData
    }

    fun getLoadingLiveData(): MutableLiveData<Boolean> {
        return loadingLiveData
    }

    companion object {
    }

    open fun getPageSize(): Int {
        return pageSize
    }

    open fun createScrollListener(layoutManager: LinearLayoutManager): EndlessScrollListener2 {
        return PaginationScrollListener(layoutManager, this)
    }

    fun createLoadMoreListener(): EndlessScrollListener {
        return object : EndlessScrollListener() {
            override fun onScrollUpdate() {
                loadMoreRequest.setValue(true)
            }

            override fun isLoading(): Boolean {
                return isMoreAvailable()
            }

            override fun isAllLoaded(): Boolean {
                return isFetching()
            }

            override fun onLoadMore() {
                fetchData(false)
            }
        }
    }

    fun getNoDataLiveData(): MutableLiveData<Boolean> {
        return noDataLiveData
    }

    fun getLoadingMoreLiveData(): MutableLiveData<Boolean> {
        return loadingMoreLiveData
    }

    fun isFetching(): Boolean {
        return fetching
    }

    fun setData(dataList: List<T>) {
        fetching = false
        loadingMoreLiveData.setValue(false)
        emptyLiveData.setValue(false)
        loadingLiveData.setValue(false)

        val itemCount = getAdapter()?.getItemCount() ?: 0
        // No-data is shown only when both the new page and the adapter are empty. An empty later
        // page keeps the existing items and clears no-data. With no adapter, a non-empty page is
        // not added anywhere.
        if (dataList.isEmpty() && itemCount == 0) {
            noDataLiveData.setValue(true)
        } else {
            noDataLiveData.setValue(false)
            getAdapter()?.addPaginatedItems(dataList)
        }
    }

    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }

    fun setFetching(fetching: Boolean) {
        this.fetching = fetching
    }
}
