/*
 * Opens the unit picker against a session that answers two distance units, with km stored as the
 * current unit, then checks the listed names, the Save label, and that Save is disabled at first
 * and enabled once another unit is picked.
 */
package com.ixlevio.user.profile

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.SharedPrefs
import backend.BackendStandIn
import backend.startSession
import com.ixlevio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SelectUnitActivityTest {
    private lateinit var standIn: BackendStandIn

    @Before
    fun pointTheAppAtTheStandIn() {
        standIn = startSession(
            """{"distance-units": {"success": true, "data": [{"name": "Kilometre", "value": 1, "abbrv": "km"}, {"name": "Mile", "value": 2, "abbrv": "mi"}]}}"""
        )
        SharedPrefs.getInstance().putString("distance_unit", "km")
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun theServersUnitsAreListedAndChoosingAnotherEnablesSave() {
        // Only create and start are run before reading the list.
        val activity = Robolectric.buildActivity(SelectUnitActivity::class.java).create().start().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_units)
        // Polls up to 50 times, 100 ms apart, about five seconds, running queued main-thread work
        // each pass until the list's adapter is set.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (list.adapter != null) break
            Thread.sleep(100)
        }
        // Without measure and layout the RecyclerView has no child rows to read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_option) }
        assertEquals(listOf("Kilometre", "Mile"), rows.map { it.text.toString() })
        val save = activity.findViewById<android.widget.Button>(R.id.single_button)
        assertEquals(activity.getString(R.string.save_caps), save.text.toString())
        // Disabled while the stored km is the choice; tapping row 1, Mile, is a change and enables
        // it.
        assertEquals(false, save.isEnabled)
        list.getChildAt(1).performClick()
        assertEquals(true, save.isEnabled)
    }
}
