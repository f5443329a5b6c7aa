/*
 * Drives ShareLocationFragment as a dialog on a bare FragmentActivity, logged in against
 * BackendStandIn, whose only record is the tracking link for vehicle 42. Each test shows the
 * dialog and waits for it to resume. It then either posts an expiry on the default EventBus and
 * taps Generate, or taps a field itself. Vehicle 42 gets the stored URL, which a test then shares
 * and copies. Vehicle 7 has nothing stored and must end in the error toast with no link.
 */
package sharelocation

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.datetimepicker.DateTimePickerActivity
import com.ixlevio.datetimepicker.DateTimePickerEventBus
import com.ixlevio.datetimepicker.DateTimePickerViewModel
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sharing a vehicle's location from its detail screen, logged in, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShareLocationFragmentTest {
    /**
     * Started before and stopped after each test, so every test gets its own server and records.
     */
    private lateinit var backend: BackendStandIn

    @Before
    fun logIn() {
        // The key is the request path without its leading slash. Nothing is stored for any other
        // vehicle id.
        backend = startSession("""{"temporary-tracking-url/42": {"url": "http://127.0.0.1/track/k9"}}""")
    }

    @After
    fun stop() = backend.stop()

    /** Shows the dialog for the vehicle, picks an expiry an hour ahead and asks for the link. */
    private fun generateLink(vehicleId: Long): ShareLocationFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ShareLocationFragment.newInstance(vehicleId)
        dialog.show(host.supportFragmentManager, "share_location_dialog_tag")
        // show() commits the fragment later, so binding is touched only once the dialog has
        // resumed.
        awaitMain { dialog.isResumed }
        // The expiry is given by posting a DATE_SELECTED event, 3,600,000 ms (one hour) from now,
        // on the default EventBus, without opening the picker screen.
        EventBus.getDefault().post(DateTimePickerEventBus(DateTimePickerEventBus.DATE_SELECTED, System.currentTimeMillis() + 3_600_000L))
        dialog.binding.generateLink.performClick()
        return dialog
    }

    @Test
    fun aPickedExpiryGivesALinkToShare() {
        val dialog = generateLink(42L)
        // The link arrives asynchronously, so the test polls until the text is filled before
        // reading it.
        awaitMain { dialog.binding.linkText.text.isNotEmpty() }

        assertEquals("http://127.0.0.1/track/k9", dialog.binding.linkText.text.toString())
        assertEquals(View.VISIBLE, dialog.binding.linkLayout.visibility)
    }

    @Test
    fun aLinkTheServerRefusesShowsTheErrorAndNoLink() {
        val dialog = generateLink(7L)
        // The failure shows only as a toast, so the test waits for any toast and then checks its
        // text, and that the progress bar and link row are hidden.
        awaitMain { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(dialog.getString(R.string.unable_to_generate_link), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, dialog.binding.linkLayout.visibility)
        assertEquals(View.GONE, dialog.binding.progressBar.visibility)
    }

    @Test
    fun aGeneratedLinkIsSharedAndCopied() {
        val dialog = generateLink(42L)
        awaitMain { dialog.binding.linkText.text.isNotEmpty() }

        // The right button of the button row starts a chooser that wraps an intent carrying the
        // link as EXTRA_TEXT. The left button puts the same link on the clipboard.
        dialog.binding.dialogButtonLayout.rightLayout.performClick()
        val chooser = shadowOf(dialog.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("http://127.0.0.1/track/k9", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT))

        dialog.binding.dialogButtonLayout.leftLayout.performClick()
        val clipboard = dialog.requireContext().getSystemService(ClipboardManager::class.java)
        assertEquals("http://127.0.0.1/track/k9", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }

    @Test
    fun theExpiryFieldOpensTheDateAndTimePickerFromAQuarterHourAhead() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ShareLocationFragment.newInstance(42L)
        dialog.show(host.supportFragmentManager, "share_location_dialog_tag")
        awaitMain { dialog.isResumed }
        val before = System.currentTimeMillis()

        // The default time must be at least 900,000 ms (15 minutes) after the moment read just
        // before the tap, with the time picker turned on.
        dialog.binding.date.performClick()
        val picker = shadowOf(host).nextStartedActivity
        assertEquals(DateTimePickerActivity::class.java.name, picker.component?.className)
        assertTrue(picker.getBooleanExtra(DateTimePickerViewModel.KEY_SHOW_TIME_PICKER, false))
        assertTrue(picker.getLongExtra(DateTimePickerViewModel.KEY_DEFAULT_TIME_IN_MILLIS, 0L) >= before + 900_000L)
    }

    @Test
    fun withoutAnExpiryNoLinkIsAskedFor() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ShareLocationFragment.newInstance(42L)
        dialog.show(host.supportFragmentManager, "share_location_dialog_tag")
        awaitMain { dialog.isResumed }

        // No DATE_SELECTED event was posted, so Generate only raises the "set expiry" toast and
        // neither the progress bar nor the link row appears.
        dialog.binding.generateLink.performClick()
        assertEquals(dialog.getString(R.string.set_expiry_time_of_link), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, dialog.binding.progressBar.visibility)
        assertEquals(View.GONE, dialog.binding.linkLayout.visibility)
    }
}
