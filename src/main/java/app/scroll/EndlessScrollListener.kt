/*
 * Calls onLoadMore when a downward scroll of a NestedScrollView nears the bottom of its last
 * child.
 */
package app.scroll

import androidx.core.widget.NestedScrollView

abstract class EndlessScrollListener : NestedScrollView.OnScrollChangeListener {
    abstract fun onScrollUpdate()
    private var threshold = 100

    override fun onScrollChange(scrollView: NestedScrollView, x: Int, y: Int, oldX: Int, oldY: Int) {
        onScrollUpdate()
        scrollView.getChildAt(scrollView.childCount - 1)?.let { view ->
            // Scrolling down and within the threshold of the bottom
            if (y > oldY) {
                // Content 2000 tall in an 800 viewport gives 1100, so any y from 1100 up triggers
                // a load unless one is running or all is loaded.
                val diff = view.measuredHeight - scrollView.measuredHeight - threshold
                if (y >= diff && !isLoading() && !isAllLoaded()) {
                    onLoadMore()
                }
            }
        }
    }

    abstract fun isAllLoaded(): Boolean
    abstract fun isLoading(): Boolean
    protected abstract fun onLoadMore()
}
