/*
 * Robolectric tests of SyleTiaActivity opened by ActivityNavigator.openDeviceNavigation, driving a
 * serial number in by typing or by a fed barcode result. Every activity is built through open(),
 * which stops at start() and records the controller in opened; tests that need a resumed or
 * visible activity move the last controller on themselves. submit() and scan() bring the form up
 * and enter a serial, then return at once, so each test waits for the outcome it checks. The
 * @After destroys every recorded activity, resets the "login" preference and stops the
 * BackendStandIn session.
 */
package com.ixlevio.syleTia.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import backend.tap
import com.ixlevio.R
import com.ixlevio.common.newWidgets.LocoEditTextView
import app.prefs.SharedPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Activity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.Manifest
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import syletia.viewmodel.SyleTiaViewModel
import vehicleicon.VehicleIconManager
import org.robolectric.shadows.ShadowMediaPlayer
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/** Device onboarding, as openDeviceNavigation opens it: a typed or scanned serial number is verified and the device it names is shown. */
@RunWith(RobolectricTestRunner::class)
class SyleTiaActivityTest {
    /**
     * SN-77 succeeds for both the device lookup and the type lookup; SN-00 fails with a message
     * tied to serial_number; truck-icons lists two icons, truck first.
     */
    private val backend: BackendStandIn = startSession(
        """{
        "device-by-serial-number/SN-77": {"success": true, "data": {"id": 5, "serial_number": "SN-77"}},
        "device-type-by-serial/SN-77": {"success": true, "data": {"serial_number": "SN-77", "device_type": "GPS tracker"}},
        "truck-icons": {"data": [{"icon_kind": "truck", "service_url": "icons/truck.png"}, {"icon_kind": "bus", "service_url": "icons/bus.png"}]},
        "device-by-serial-number/SN-00": {"success": false, "message": "Not one of our devices", "fieldName": "serial_number"}
        }"""
    )

    @After
    fun stop() {
        // Each controller from open() is stopped and destroyed, including those of a test that
        // built more than one activity.
        opened.forEach { it.stop().destroy() }
        SharedPrefs.getInstance().putString("login", "false")
        backend.stop()
    }

    /**
     * Initialised when the test class is constructed, before any test runs, even though it is
     * declared below stop().
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * Only create() and start() run here, so callers that need the resumed state call resume() on
     * opened.last() themselves.
     */
    private fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).create().start()
            .also { opened.add(it) }.get()

    private fun submit(serial: String): SyleTiaActivity {
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openDeviceNavigation(app, 0, null, "test")
        val activity = open(SyleTiaActivity::class.java)
        // The serial field may appear only after start() has returned, so the test waits for it
        // before typing.
        awaitMain { activity.findViewById<View>(R.id.serial_number_et) != null }
        activity.findViewById<LocoEditTextView>(R.id.serial_number_et).setText(serial)
        // No answer has arrived yet when this returns; callers wait on the view they check.
        activity.findViewById<View>(R.id.continue_btn).performClick()
        return activity
    }

    @Test
    fun aTypedSerialNumberIsVerifiedAndItsDeviceShown() {
        val activity = submit("SN-77")
        val type = activity.findViewById<TextView>(R.id.device_type_tv)
        // The type text fills only after the device-type-by-serial answer arrives.
        awaitMain { type.text.isNotEmpty() }

        assertEquals("GPS tracker", type.text.toString())
        assertEquals("SN-77", activity.findViewById<TextView>(R.id.device_serial_number_tv).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.verify_device_layout).visibility)
    }

    @Test
    fun aSerialNumberTheServerRejectsShowsItsMessageOnTheField() {
        val activity = submit("SN-00")
        val serial = activity.findViewById<LocoEditTextView>(R.id.serial_number_et)
        // The server's message is set as the field's error, and the add-device form stays up
        // instead of the verify view.
        awaitMain { serial.error != null }

        assertEquals("Not one of our devices", serial.error)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.add_device_layout).visibility)
    }

    /** The scanner opened from the add-device form, with the camera allowed, given a code as the camera's decoder gives it. */
    private fun scan(code: String): SyleTiaActivity {
        val app = RuntimeEnvironment.getApplication()
        // Granting CAMERA in advance means opening the scanner raises no permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ActivityNavigator.openDeviceNavigation(app, 0, null, "test")
        val activity = open(SyleTiaActivity::class.java)
        // open() stopped at start(); this moves the activity to resumed before the scan button is
        // pressed.
        opened.last().resume()
        awaitMain { activity.findViewById<View>(R.id.scan_btn) != null }
        activity.findViewById<View>(R.id.scan_btn).performClick()
        awaitMain { activity.findViewById<View>(R.id.device_code_scanner) != null }

        // The phone plays the capture's beep from the library's sound; Robolectric's player needs to be told it plays.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // The camera's decoder hands its result to the callback that the capture manager's decode() set.
        val barcodeView = activity.findViewById<DecoratedBarcodeView>(R.id.device_code_scanner).barcodeView
        // BarcodeView keeps its callback in a private field, so reflection reads it.
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(barcodeView) as BarcodeCallback
        // The Result has no raw bytes and no result points, and the BarcodeResult no source image;
        // only the text and the QR_CODE format are given.
        callback.barcodeResult(BarcodeResult(Result(code, null, null, BarcodeFormat.QR_CODE), null))
        // Runs the work the callback posted to the main looper before the test reads the views.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aScannedSerialNumberIsVerifiedAndItsDeviceShown() {
        val activity = scan("SN-77")
        awaitMain { activity.findViewById<TextView>(R.id.device_type_tv)?.text?.isNotEmpty() == true }

        assertEquals("GPS tracker", activity.findViewById<TextView>(R.id.device_type_tv).text.toString())
        assertEquals("SN-77", activity.findViewById<TextView>(R.id.device_serial_number_tv).text.toString())
        // After a verified scan the scanner view is gone from the hierarchy.
        assertEquals(null, activity.findViewById<View>(R.id.device_code_scanner))
    }

    @Test
    fun aScannedCodeLongerThanADeviceIdIsNotSentAndTheScannerStays() {
        val activity = scan("https://example.invalid/not-a-device-id")

        // A null label on the view model means the code was never taken up as a serial, so no
        // lookup was made.
        assertEquals(null, ViewModelProvider(activity)[SyleTiaViewModel::class.java].label)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.error_tv).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.device_loader).visibility)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aVerifiedDeviceIsInstalledOnTheVehicleTheUserEnters() {
        // Destroying the manager before softInit() makes this test start from an uninitialised
        // manager, whatever an earlier test left.
        VehicleIconManager.getInstance().destroyManager()
        VehicleIconManager.getInstance().softInit() // as the app's initialiser starts it
        // The manager must have loaded truck-icons before the vehicle form lists its two icons.
        awaitMain { VehicleIconManager.getInstance().isInitialised() }
        val activity = submit("SN-77")
        awaitMain { activity.findViewById<TextView>(R.id.device_type_tv)?.text?.isNotEmpty() == true }
        // The second press of continue moves from the verified device to the vehicle form.
        activity.findViewById<View>(R.id.continue_btn).performClick()
        awaitMain { activity.findViewById<View>(R.id.vehicle_number_et) != null }
        activity.findViewById<LocoEditTextView>(R.id.vehicle_number_et).setText("KA01AB1234")
        // The icons stand side by side; a finger on the second picks it in place of the first.
        val icons = activity.findViewById<RecyclerView>(R.id.vehicle_icon_rv)
        // visible() attaches the window, so the touch events that tap() sends reach the icon rows.
        opened.last().resume().visible()
        awaitMain { icons.childCount == 2 }
        tap(icons.getChildAt(1))
        activity.findViewById<View>(R.id.continue_btn).performClick()
        // The request to onboard-device is made only after the icon pick and the final continue,
        // so the test waits until it has been recorded.
        awaitMain { backend.record("onboard-device") != null }

        val sent = backend.record("onboard-device")!!.asJsonObject
        assertEquals("SN-77", sent["serial_number"].asString)
        assertEquals("KA01AB1234", sent["registration_number"].asString)
        assertEquals("truck", sent["icon_kind"].asString)
        // Tearing the singleton down again keeps its loaded state out of later tests.
        VehicleIconManager.getInstance().destroyManager()
    }
}
