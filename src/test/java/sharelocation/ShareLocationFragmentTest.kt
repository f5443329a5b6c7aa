package sharelocation

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.di2.AppComponent
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.ixlevio.datetimepicker.DateTimePickerEventBus
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Sharing a vehicle's location from its detail screen, logged in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShareLocationFragmentTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun logIn() {
        backend = startSession("""{"temporary-tracking-url/42": {"url": "http://127.0.0.1/track/k9"}}""")
        AppComponent.getInstance().resetOnService()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aPickedExpiryGivesALinkToShare() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ShareLocationFragment.newInstance(42L)
        dialog.show(host.supportFragmentManager, "share_location_dialog_tag")
        awaitMain { dialog.isResumed }

        EventBus.getDefault().post(DateTimePickerEventBus(DateTimePickerEventBus.DATE_SELECTED, System.currentTimeMillis() + 3_600_000L))
        dialog.binding.generateLink.performClick()
        awaitMain { dialog.binding.linkText.text.isNotEmpty() }

        assertEquals("http://127.0.0.1/track/k9", dialog.binding.linkText.text.toString())
        assertEquals(View.VISIBLE, dialog.binding.linkLayout.visibility)
    }
}
