package com.ixlevio.syleTia.activity

import android.view.View
import android.widget.TextView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.common.newWidgets.LocoEditTextView
import app.prefs.SharedPrefs
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Activity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Device onboarding, as openDeviceNavigation opens it: a typed serial number is verified and the device it names is shown. */
@RunWith(RobolectricTestRunner::class)
class SyleTiaActivityTest {
    private val backend: BackendStandIn = startSession(
        """{
        "device-by-serial-number/SN-77": {"success": true, "data": {"id": 5, "serial_number": "SN-77"}},
        "device-type-by-serial/SN-77": {"success": true, "data": {"serial_number": "SN-77", "device_type": "GPS tracker"}},
        "device-by-serial-number/SN-00": {"success": false, "message": "Not one of our devices", "fieldName": "serial_number"}
        }"""
    )

    @Before
    fun loggedIn() {
        SharedPrefs.getInstance().putString("login", "true")
    }

    @After
    fun stop() {
        opened.forEach { it.stop().destroy() }
        SharedPrefs.getInstance().putString("login", "false")
        backend.stop()
    }

    private val opened = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).create().start()
            .also { opened.add(it) }.get()

    private fun submit(serial: String): SyleTiaActivity {
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openDeviceNavigation(app, 0, null, "test")
        val activity = open(SyleTiaActivity::class.java)
        awaitMain { activity.findViewById<View>(R.id.serial_number_et) != null }
        activity.findViewById<LocoEditTextView>(R.id.serial_number_et).setText(serial)
        activity.findViewById<View>(R.id.continue_btn).performClick()
        return activity
    }

    @Test
    fun aTypedSerialNumberIsVerifiedAndItsDeviceShown() {
        val activity = submit("SN-77")
        val type = activity.findViewById<TextView>(R.id.device_type_tv)
        awaitMain { type.text.isNotEmpty() }

        assertEquals("GPS tracker", type.text.toString())
        assertEquals("SN-77", activity.findViewById<TextView>(R.id.device_serial_number_tv).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.verify_device_layout).visibility)
    }

    @Test
    fun aSerialNumberTheServerRejectsShowsItsMessageOnTheField() {
        val activity = submit("SN-00")
        val serial = activity.findViewById<LocoEditTextView>(R.id.serial_number_et)
        awaitMain { serial.error != null }

        assertEquals("Not one of our devices", serial.error)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.add_device_layout).visibility)
    }
}
