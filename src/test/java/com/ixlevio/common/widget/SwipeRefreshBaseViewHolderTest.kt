package com.ixlevio.common.widget

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixlevio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SwipeRefreshBaseViewHolderTest {

    /** A screen without the error text loads and then shows its content. */
    @Test
    fun aScreenWithoutTheErrorTextLoadsAndShowsItsContent() {
        val app = RuntimeEnvironment.getApplication()
        val screen = FrameLayout(app).apply {
            addView(ProgressBar(app).apply { id = R.id.progress_bar })
            addView(SwipeRefreshLayout(app).apply { id = R.id.swipeContainer })
        }
        val holder = object : SwipeRefreshBaseViewHolder(screen) {
            override fun onRefresh() {}
        }
        holder.showLoading()
        holder.showContent()
        assertEquals(View.VISIBLE, holder.swipeContainer.visibility)
    }
}
