/*
 * Drives the subscription screen in Robolectric against a canned backend whose JSON answers are
 * keyed by endpoint, and checks that the entity search filters rows and hands its pick back. Each
 * test starts a session and marks the app initialised. It then opens the screen the way the
 * navigator would: a bare caller activity receives the start intent, and that intent builds
 * AlertAndSubscriptionActivity. Views are found by id and clicked, with awaitMain used to wait for
 * each result. The first test reads the picked driver back from the field, and the second reads
 * the body the backend recorded on save.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.alertsAndSubscriptions.activities.AlertAndSubscriptionActivity
import com.ixlevio.common.newWidgets.LocoDropDown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A subscription's select field opens the entity search; the entity found and picked there becomes the field's value. */
@RunWith(RobolectricTestRunner::class)
class AlertFilterSearchFragmentTest {
    /**
     * Nullable and null until a test starts a session, so stop() can still run after a test that
     * failed before startSession returned.
     */
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        backend?.stop()
        appNotInitialised()
    }

    @Test
    fun aDriverFoundAndPickedInTheSearchFillsTheSubscriptionsField() {
        backend = startSession(
            """{"topic-groups/5/edit": {"success": true, "data": {"form_fields": [{"display_name": "Drivers", "key": "driver_ids",
                 "type": "select", "autocomplete_id": "drivers", "multiple_allowed": true}]}},
              "autocomplete/drivers": {"success": true, "results": [{"id": 7, "text": "Ravi"}, {"id": 8, "text": "Raj"}, {"id": 9, "text": "Anil"}]}}"""
        )
        appInitialised()
        // A plain activity used only to launch from: the navigator starts its intent here, and
        // nextStartedActivity below turns that intent into the real screen. The 5 matches the
        // topic-groups/5/edit answer.
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityNavigator.openCreateSubscription(caller, 5L, "Overspeed", "overspeed", 9L)
        val activity = Robolectric.buildActivity(AlertAndSubscriptionActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()

        awaitMain { activity.findViewById<ViewGroup>(R.id.entity_ll)?.getChildAt(0) is LocoDropDown }
        activity.findViewById<ViewGroup>(R.id.entity_ll).getChildAt(0).performClick()

        // The backend's drivers are listed under a select-all row; a search keeps those whose name holds the words.
        lateinit var list: RecyclerView
        // 4 rows: the select-all row plus the three drivers Ravi, Raj and Anil.
        awaitMain { activity.findViewById<RecyclerView>(R.id.filter_list_rv)?.also { list = it }?.adapter?.itemCount == 4 }
        // The list has no child views to read until it is measured and laid out, and a 1000 by
        // 1000 box fits all four rows.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals("All Drivers", title(list.getChildAt(0)))
        activity.findViewById<SearchView>(R.id.search_view).setQuery("ra", false)
        // Moves the main looper's clock 500 ms ahead, so any work the query change posted with a
        // delay gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The list is redrawn once the adapter has its results.
        awaitMain {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 1000)
            // Matching ignores case, so "ra" keeps Ravi and Raj and drops Anil. The select-all row
            // is not in the filtered list, which leaves 2 rows. They are compared as a set because
            // their order is not checked.
            list.adapter?.itemCount == 2 && (0 until list.childCount).map { title(list.getChildAt(it)) }.toSet() == setOf("Ravi", "Raj")
        }
        (0 until 2).map { list.getChildAt(it) }.single { title(it) == "Raj" }.performClick()
        activity.findViewById<View>(R.id.continue_button).performClick()

        // Back on the subscription's fields, the field names the driver picked.
        awaitMain { (activity.findViewById<ViewGroup>(R.id.entity_ll)?.getChildAt(0) as? LocoDropDown)?.editTextView?.hint == "Raj" }
    }

    @Test
    fun webNotificationUsersPickedInTheSearchAreSentWithTheSubscription() {
        backend = startSession(
            """{"topic-groups/5/edit": {"success": true, "data": {"sms_enabled": true, "form_fields": [
                 {"display_name": "Speed limit", "key": "speed", "type": "number", "value": 80}]}},
              "autocomplete/active_users": {"success": true, "results": [{"id": 31, "text": "Asha"}, {"id": 32, "text": "Bina"}]}}"""
        )
        appInitialised()
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityNavigator.openCreateSubscription(caller, 5L, "Overspeed", "overspeed", 9L)
        val activity = Robolectric.buildActivity(AlertAndSubscriptionActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        awaitMain { activity.findViewById<ViewGroup>(R.id.entity_ll)?.childCount == 1 && activity.findViewById<View>(R.id.continue_btn)?.isEnabled == true }
        activity.findViewById<View>(R.id.continue_btn).performClick()

        // The recipients step: web notifications are on for this account, so its users can be picked.
        awaitMain { activity.findViewById<View>(R.id.select_users_cv)?.isShown == true }
        activity.findViewById<View>(R.id.select_users_cv).performClick()
        lateinit var list: RecyclerView
        awaitMain {
            list = activity.findViewById(R.id.filter_list_rv) ?: return@awaitMain false
            list.measure(0, 0)
            list.layout(0, 0, 1000, 1000)
            // The users are listed under a select-all row.
            list.adapter?.itemCount == 3 && (0 until list.childCount).map { title(list.getChildAt(it)) }.contains("Bina")
        }
        // Under the select-all row: Asha, then Bina.
        val bina = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Bina", title(bina))
        bina.performClick()
        activity.findViewById<View>(R.id.continue_button).performClick()

        awaitMain { activity.findViewById<TextView>(R.id.select_users_selected_tv)?.text?.toString() == "1" }
        activity.findViewById<View>(R.id.save_btn).performClick()
        awaitMain { activity.isFinishing }
        // The body the backend recorded for topic-groups; the first subscription in it is the one
        // saved.
        val sent = backend!!.record("topic-groups")!!.asJsonObject.getAsJsonArray("alert_subscriptions")[0].asJsonObject
        assertEquals(5, sent["id"].asInt)
        // Only entries of kind 4 are compared. Bina's id 32 is expected as the string "32", and
        // Asha's 31 must be absent.
        assertEquals(listOf("32"), sent.getAsJsonArray("subscription_notifications_attributes").map { it.asJsonObject }
            .filter { it["kind"].asInt == 4 }.map { it["value"].asString })
    }

    private fun title(row: View) = row.findViewById<TextView>(R.id.entity_title_tv).text.toString()
}
