/*
 * Opens DetailPageActivity through ActivityNavigator.openTaltazoDetail for tag 77 and checks it
 * against the entries given to startSession. The transaction list shows the tag's two
 * transactions. The certificate button starts the form, passing the tag id and the owner's details
 * from the user-details entry. In both tests the activity is created, started and post-created
 * from the intent the navigator launched, and never resumed.
 */
package com.ixlevio.detailpages

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.taltazo.model.FastCertficateUserDetails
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
        // The navigator starts the activity. The started intent is picked up below and used to
        // build it.
        ActivityNavigator.openTaltazoDetail(app, "77")
        // Not resumed: onResume sends an app that the splash has not initialised back to the splash.
        val activity = Robolectric.buildActivity(DetailPageActivity::class.java, shadowOf(app).nextStartedActivity)
            .create().start().postCreate(null).get()

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until both transactions have been loaded into the adapter.
        awaitMain { list.adapter?.itemCount == 2 }
        // An explicit measure and layout make the recycler create child rows that the test can
        // read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // The first row shows the place text of the first entry, the toll.
        assertEquals("Toll plaza A", list.getChildAt(0).findViewById<TextView>(R.id.transaction_type).text.toString())
        backend.stop()
    }

    /** "Get certificate" on a tag with no certificate yet opens the certificate form with the owner's details. */
    @Test
    fun getCertificateOpensTheFormWithTheOwnersDetails() {
        val backend = startSession(
            """{"taltazo-transactions/77": [], "taltazo-user-details/77": {"name": "Asha Rao", "address": "12 Ring Road"}}"""
        )
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openTaltazoDetail(app, "77")
        val activity = Robolectric.buildActivity(DetailPageActivity::class.java, shadowOf(app).nextStartedActivity)
            .create().start().postCreate(null).get()

        activity.findViewById<View>(R.id.get_taltazo_certricate).performClick()

        var form: Intent? = null
        // Keeps polling for the next started activity and holds on to it once one appears.
        awaitMain { shadowOf(app).nextStartedActivity?.also { form = it } != null }
        // The name comes from the user-details entry for 77 and is carried as a Parcelable extra.
        assertEquals(listOf("77", "Asha Rao"), listOf(form!!.getStringExtra("taltazo_id"),
            form!!.getParcelableExtra<FastCertficateUserDetails>("taltazo_user_obj")?.name))
        backend.stop()
    }
}
