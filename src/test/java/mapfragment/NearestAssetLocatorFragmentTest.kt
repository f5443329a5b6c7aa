package mapfragment

import android.view.View
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.MapReady
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.fragmentsIn
import backend.deviceOnline
import backend.startSession
import backend.tapInView
import com.ixlevio.R
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.googlePlaces.activity.GooglePlacesAutocompleteActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The nearest vehicles screen: a finger on the place line opens the place search, one on the radius button asks for a radius. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MapReady::class])
class NearestAssetLocatorFragmentTest {
    private val backend: BackendStandIn = startSession("""{"asset-locator": []}""")
    private var screen: ActivityController<DashboardActivity>? = null

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        backend.stop()
        appNotInitialised()
    }

    @Test
    fun thePlaceLineOpensThePlaceSearchAndTheRadiusButtonAsksForARadius() {
        appInitialised()
        deviceOnline()
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openFindNearestVehicle(app)
        screen = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = screen!!.get()
        awaitMain { activity.findViewById<View>(R.id.edit_location_layout)?.hasOnClickListeners() == true }

        tapInView(activity.findViewById(R.id.edit_location_layout))
        assertEquals(GooglePlacesAutocompleteActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
        tapInView(activity.findViewById(R.id.radius_fab))
        awaitMain { fragmentsIn(activity.supportFragmentManager).any { it is RadiusInputDialogFragment } }
    }
}
