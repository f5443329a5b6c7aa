package vehicle.expired

import android.content.Intent
import android.widget.TextView
import backend.openVehicle
import backend.storeVehicle
import backend.BackendStandIn
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.deviceOnline
import backend.startSession
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import db.DaoProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import viewmodel.ListenerHolder

/** An expired vehicle's screen: in place of the live view, how far the vehicle went since its subscription expired. */
@RunWith(RobolectricTestRunner::class)
class ExpiredVehicleFragmentTest {
    private var backend: BackendStandIn? = null
    private var screen: ActivityController<VehicleDetailActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        backend?.stop()
        appNotInitialised()
    }

    @Test
    fun anExpiredVehicleShowsHowFarItWentSinceItExpired() {
        backend = startSession("""{"distance-since-expiry/42": {"distance_travelled_with_unit": {"value": 120.5, "unit": "km"}}}""")
        storeVehicle(VehicleDataModel(id = 42L, number = "KA01AB1234", isExpired = true, isGpsInstalled = true, renewalStatus = 1, hasSubscription = true))
        val screen = openVehicle(42L).also { this.screen = it }
        val activity = screen.get()
        awaitMain { activity.supportFragmentManager.findFragmentByTag("expired_fragment")?.view != null }

        val distance = activity.findViewById<TextView>(R.id.tv_distance_travelled)
        awaitMain { "120.5 km" in distance.text.toString() }
        assertTrue(distance.text.toString(), activity.getString(R.string.since_expiration_date) in distance.text.toString())
    }
}
