package com.ixlevio.detailpages

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailPageActivityTest {

    /** A Taltazo card's detail page lists that tag's transactions. */
    @Test
    fun taltazoDetailListsTheTagsTransactions() {
        val backend = startSession(
            """{"taltazo-transactions/77": [
                 {"type": 1, "transaction_time": 1700000000000, "transaction_amount": 85.0, "value_point_1": "Toll plaza A"},
                 {"type": 0, "transaction_time": 1700000100000, "transaction_amount": 500.0, "value_point_1": "Recharge"}]}"""
        )
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openTaltazoDetail(app, "77")
        // Not resumed: onResume sends an app that the splash has not initialised back to the splash.
        val activity = Robolectric.buildActivity(DetailPageActivity::class.java, shadowOf(app).nextStartedActivity)
            .create().start().postCreate(null).get()

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        awaitMain { list.adapter?.itemCount == 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals("Toll plaza A", list.getChildAt(0).findViewById<TextView>(R.id.transaction_type).text.toString())
        backend.stop()
    }
}
