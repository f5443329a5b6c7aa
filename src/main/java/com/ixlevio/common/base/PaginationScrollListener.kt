/*
 * Scroll listener that connects an EndlessScrollListener2 to a BaseListViewModel. Scroll updates
 * post true to loadMoreRequest, and load-more calls fetchData(false) to fetch the window after the
 * last one.
 */
package com.ixlevio.common.base

import androidx.recyclerview.widget.LinearLayoutManager
import app.scroll.EndlessScrollListener2

class PaginationScrollListener(
    manager: LinearLayoutManager,
    private val viewModel: BaseListViewModel<*>
) : EndlessScrollListener2(manager, 5) {

    override fun onScrollUpdate() {
        viewModel.getLoadMoreRequest().setValue(true)
    }

    override fun isLoading(): Boolean {
        return viewModel.isMoreAvailable()
    }

    override fun isAllLoaded(): Boolean {
        return viewModel.isFetching()
    }

    override fun onLoadMore() {
        viewModel.fetchData(false)
    }

}
