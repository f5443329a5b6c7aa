package sharelocation

import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.datetimepicker.DateTimePickerEventBus
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Sharing a vehicle's location from its detail screen, logged in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShareLocationFragmentTest {
    private lateinit var backend: BackendStandIn

    @Before
    fun logIn() {
        backend = startSession("""{"temporary-tracking-url/42": {"url": "http://127.0.0.1/track/k9"}}""")
    }

    @After
    fun stop() = backend.stop()

    /** Shows the dialog for the vehicle, picks an expiry an hour ahead and asks for the link. */
    private fun generateLink(vehicleId: Long): ShareLocationFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ShareLocationFragment.newInstance(vehicleId)
        dialog.show(host.supportFragmentManager, "share_location_dialog_tag")
        awaitMain { dialog.isResumed }
        EventBus.getDefault().post(DateTimePickerEventBus(DateTimePickerEventBus.DATE_SELECTED, System.currentTimeMillis() + 3_600_000L))
        dialog.binding.generateLink.performClick()
        return dialog
    }

    @Test
    fun aPickedExpiryGivesALinkToShare() {
        val dialog = generateLink(42L)
        awaitMain { dialog.binding.linkText.text.isNotEmpty() }

        assertEquals("http://127.0.0.1/track/k9", dialog.binding.linkText.text.toString())
        assertEquals(View.VISIBLE, dialog.binding.linkLayout.visibility)
    }

    @Test
    fun aLinkTheServerRefusesShowsTheErrorAndNoLink() {
        val dialog = generateLink(7L)
        awaitMain { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(dialog.getString(R.string.unable_to_generate_link), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, dialog.binding.linkLayout.visibility)
        assertEquals(View.GONE, dialog.binding.progressBar.visibility)
    }
}
