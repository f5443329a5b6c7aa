/*
 * Shows ConsentAgreementDialog in a bare FragmentActivity and clicks accept. It checks that the
 * dialog leaves the fragment manager and that the request recorded for submit-legal-consent
 * carries a device_identifier field.
 */
package re

import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsentAgreementDialogTest {
    /**
     * This is lateinit because the backend is started inside the test, before stop() reads it.
     */
    private lateinit var backend: BackendStandIn

    @After
    fun stop() = backend.stop()

    @Test
    fun acceptingTheUpdatedTermsSendsTheConsentAndClosesTheDialog() {
        backend = startSession("{}")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ConsentAgreementDialog()
        dialog.show(activity.supportFragmentManager, "consent_agreement_dialog_tag")
        // The dialog's view exists only some time after show, so the click waits for it.
        awaitMain { dialog.view != null }

        dialog.requireView().findViewById<View>(R.id.accept_button).performClick()
        awaitMain { !dialog.isAdded }
        assertEquals(true, backend.record("submit-legal-consent")!!.asJsonObject.has("device_identifier"))
    }
}
