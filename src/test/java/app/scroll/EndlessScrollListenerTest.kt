/*
 * Calls onScrollChange of EndlessScrollListener directly on a measured NestedScrollView and counts
 * onLoadMore calls through an anonymous subclass, whose isLoading and isAllLoaded answer from the
 * loading and allLoaded fields. Load requests are expected only on a downward scroll near the
 * bottom while idle and not fully loaded.
 */
package app.scroll

import android.view.View
import android.view.View.MeasureSpec
import androidx.core.widget.NestedScrollView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EndlessScrollListenerTest {

    private var loads = 0
    private var loading = false
    private var allLoaded = false

    private val listener = object : EndlessScrollListener() {
        override fun onScrollUpdate() {}
        override fun isAllLoaded() = allLoaded
        override fun isLoading() = loading
        override fun onLoadMore() { loads++ }
    }

    @Test
    fun asksForMoreOnlyWhenScrollingDownNearTheBottomAndIdle() {
        val context = RuntimeEnvironment.getApplication()
        val scrollView = NestedScrollView(context)
        scrollView.addView(View(context).apply { minimumHeight = 2000 })
        scrollView.measure(
            MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY)
        )

        // 2000 px of content in an 800 px view: the trigger point is 100 px short of the bottom.
        listener.onScrollChange(scrollView, 0, 1099, 0, 1000)
        assertEquals(0, loads)
        // 2000 minus 800 gives a maximum scroll of 1200, so the trigger is 1100; going down from
        // 1099 to 1100 reaches it, and one load is asked for.
        listener.onScrollChange(scrollView, 0, 1100, 0, 1099)
        assertEquals(1, loads)
        // The old Y of 1200 is above the new Y of 1100, so this is an upward scroll and asks for
        // nothing, though it is at the trigger.
        listener.onScrollChange(scrollView, 0, 1100, 0, 1200)
        assertEquals(1, loads)

        loading = true
        // A downward scroll past the trigger asks for nothing while loading is true; the next one
        // asks for nothing because allLoaded is true.
        listener.onScrollChange(scrollView, 0, 1150, 0, 1100)
        loading = false
        allLoaded = true
        listener.onScrollChange(scrollView, 0, 1160, 0, 1150)
        assertEquals(1, loads)
    }
}
