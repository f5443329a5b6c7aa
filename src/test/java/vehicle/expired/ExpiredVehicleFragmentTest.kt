/*
 * Opens VehicleDetailActivity for vehicle 42, stored as expired with GPS, a subscription and
 * renewal status 1, and works with the fragment tagged expired_fragment against BackendStandIn.
 * One test reads the distance travelled since expiry. The other two open the renewal sheet from
 * renewal_btn, type a name and number, confirm, and wait for the RENEWAL_CONFIRMATION child. The
 * last test then finds the request under its full path and query. Each test puts its backend and
 * activity controller in fields, so @After can release them and reset the initialised state and
 * saved features, whichever test ran.
 */
package vehicle.expired

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.landing2.FeatureManager
import backend.openVehicle
import backend.storeVehicle
import backend.BackendStandIn
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.forgetFeatures
import backend.deviceOnline
import backend.startSession
import backend.tap
import com.ixlevio.R
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import db.DaoProvider
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import viewmodel.ListenerHolder

/** An expired vehicle's screen: in place of the live view, how far the vehicle went since its subscription expired. */
@RunWith(RobolectricTestRunner::class)
class ExpiredVehicleFragmentTest {
    private var backend: BackendStandIn? = null
    private var screen: ActivityController<VehicleDetailActivity>? = null

    @After
    fun stop() {
        // The activity is paused, stopped and destroyed before its server shuts down and the
        // shared app state is reset.
        screen?.pause()?.stop()?.destroy()
        backend?.stop()
        appNotInitialised()
        forgetFeatures()
    }

    @Test
    fun anExpiredVehicleShowsHowFarItWentSinceItExpired() {
        // The distance is expected inside a longer text as the value and its unit, "120.5 km",
        // together with the since-expiration wording.
        backend = startSession("""{"distance-since-expiry/42": {"distance_travelled_with_unit": {"value": 120.5, "unit": "km"}}}""")
        storeVehicle(VehicleDataModel(id = 42L, number = "KA01AB1234", isExpired = true, isGpsInstalled = true, renewalStatus = 1, hasSubscription = true))
        val screen = openVehicle(42L).also { this.screen = it }
        val activity = screen.get()
        awaitMain { activity.supportFragmentManager.findFragmentByTag("expired_fragment")?.view != null }

        val distance = activity.findViewById<TextView>(R.id.tv_distance_travelled)
        awaitMain { "120.5 km" in distance.text.toString() }
        assertTrue(distance.text.toString(), activity.getString(R.string.since_expiration_date) in distance.text.toString())
    }

    /**
     * A renewal is requested from the expired vehicle's screen: a contact's name and valid number let it be sent, the number as its phone number.
     * Its success step, with no other vehicle to renew, offers only its close: Cancel and Proceed leave.
     */
    @Test
    fun aRenewalIsRequestedWithTheContactsNameAndNumber() {
        // Answered only under the query that carries the vehicle and the contact's number, and no e-mail.
        backend = startSession("""{"distance-since-expiry/42": {}, "request-bulk-renewal/Asha?vehicle_ids=42&phone_number=%2B919876543210": {"message": {"success": [42]}},
            "vehicles-by-ids": [], "pending-renewal-vehicles": {"expired_vehicles_ids": []}}""")
        // The test saves the general_vehicle_renewal feature before opening the screen, then waits
        // for renewal_btn to be shown.
        FeatureManager.getInstance().saveFeatures(FeatureGatingResponse(listOf("general_vehicle_renewal")))
        storeVehicle(VehicleDataModel(id = 42L, number = "KA01AB1234", isExpired = true, isGpsInstalled = true, renewalStatus = 1, hasSubscription = true))
        val activity = openVehicle(42L).also { this.screen = it }.get()
        // These lambdas look the fragments up again on every call, so no check holds an instance
        // found before a later change.
        val expired = { activity.supportFragmentManager.findFragmentByTag("expired_fragment")!! }
        awaitMain { activity.findViewById<View>(R.id.renewal_btn)?.isShown == true }
        activity.findViewById<View>(R.id.renewal_btn).performClick()
        val dialog = { expired().childFragmentManager.findFragmentByTag("RENEWAL_DIALOG") }
        awaitMain { dialog()?.view?.findViewById<View>(R.id.et_number) != null }
        val sheet = dialog()!!.requireView()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the sheet settles, expanded, before a user types
        sheet.findViewById<EditText>(R.id.et_name).run { tap(this); setText("Asha") }
        sheet.findViewById<EditText>(R.id.et_number).run { tap(this); setText("+919876543210") }
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS) // the number is checked once typing pauses
        tap(sheet.findViewById(R.id.tv_confirm))
        awaitMain { dialog()!!.childFragmentManager.findFragmentByTag("RENEWAL_CONFIRMATION") != null }

        // On the success step, Confirm and Cancel are both hidden, so iv_close is the way out, and
        // tapping it must remove the dialog.
        awaitMain { !sheet.findViewById<View>(R.id.tv_confirm).isShown }
        assertFalse(sheet.findViewById<View>(R.id.tv_cancel).isShown)
        tap(sheet.findViewById(R.id.iv_close))
        awaitMain { dialog() == null }
    }

    /** A number typed without its calling code is sent with the picked country's, here the phone's own (US): "2015550123" as "+12015550123". */
    @Test
    fun aRenewalsNumberIsSentWithItsCountrysCallingCode() {
        // No renewal record is stored in advance, so the final assertion depends on the request
        // leaving one under its full path and query.
        backend = startSession("""{"distance-since-expiry/42": {}, "vehicles-by-ids": [], "pending-renewal-vehicles": {"expired_vehicles_ids": []}}""")
        FeatureManager.getInstance().saveFeatures(FeatureGatingResponse(listOf("general_vehicle_renewal")))
        storeVehicle(VehicleDataModel(id = 42L, number = "KA01AB1234", isExpired = true, isGpsInstalled = true, renewalStatus = 1, hasSubscription = true))
        val activity = openVehicle(42L).also { this.screen = it }.get()
        val dialog = { activity.supportFragmentManager.findFragmentByTag("expired_fragment")!!.childFragmentManager.findFragmentByTag("RENEWAL_DIALOG") }
        awaitMain { activity.findViewById<View>(R.id.renewal_btn)?.isShown == true }
        activity.findViewById<View>(R.id.renewal_btn).performClick()
        // The test waits for country_code to have text, so the phone's country is set before the
        // number is typed.
        awaitMain { dialog()?.view?.findViewById<TextView>(R.id.country_code)?.text?.isNotEmpty() == true }
        val sheet = dialog()!!.requireView()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        sheet.findViewById<EditText>(R.id.et_name).run { tap(this); setText("Asha") }
        // The number is ten digits with no plus sign. The expected query adds the calling code 1,
        // giving %2B12015550123.
        sheet.findViewById<EditText>(R.id.et_number).run { tap(this); setText("2015550123") }
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS)
        tap(sheet.findViewById(R.id.tv_confirm))
        awaitMain { dialog()!!.childFragmentManager.findFragmentByTag("RENEWAL_CONFIRMATION") != null }
        assertNotNull(backend!!.record("request-bulk-renewal/Asha?vehicle_ids=42&phone_number=%2B12015550123"))
    }
}
