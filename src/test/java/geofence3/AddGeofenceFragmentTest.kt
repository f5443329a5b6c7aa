package geofence3

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.startSession
import com.ixlevio.R
import com.ixlevio.user.data.UserPropertyActivity
import app.user.session.UserEvent
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The add-geofence screen, opened from the geofence tab's add button. */
@RunWith(RobolectricTestRunner::class)
class AddGeofenceFragmentTest {
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        backend?.stop()
    }

    @Test
    fun aSavedGeofenceClosesTheScreenWithItsResult() {
        backend = startSession("{}")
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityNavigator.openAddGeofence(caller, null, R.string.title_add_geofence, null)
        val screen = Robolectric.buildActivity(UserPropertyActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        val activity = screen.get()

        // What the map presenter posts once the backend has stored the geofence.
        EventBus.getDefault().post(UserEvent("geofence_successfully_updated"))

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        screen.pause().stop().destroy()
    }
}
