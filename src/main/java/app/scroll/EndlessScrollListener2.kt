package app.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The list form of [EndlessScrollListener]: on a downward scroll that brings the last [threshold]
 * rows into view, asks for more unless a load is running or everything is loaded. Its callers name
 * the same steps in several ways, so each step has its names, the one below the other.
 */
abstract class EndlessScrollListener2(
    private val layoutManager: LinearLayoutManager,
    private val threshold: Int = 5
) : RecyclerView.OnScrollListener() {

    open fun onScrollUpdate() {}

    open fun onScrollStateUpdated(recyclerView: RecyclerView, newState: Int) {}

    open fun onLoadReset() {}

    open fun isLoading(): Boolean = isLoadingMore()

    open fun isLoadingMore(): Boolean = false

    open fun isAllLoaded(): Boolean = isLastPage()

    open fun isLastPage(): Boolean = !hasMorePages()

    open fun hasMorePages(): Boolean = true

    open fun onLoadMore() = loadMore()

    open fun loadMore() {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        onScrollStateUpdated(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onScrollUpdate()
        if (dy <= 0 || isLoading() || isAllLoaded()) return
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1 - threshold) onLoadMore()
    }
}
