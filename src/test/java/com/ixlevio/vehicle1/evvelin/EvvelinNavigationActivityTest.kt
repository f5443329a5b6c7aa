package com.ixlevio.vehicle1.evvelin

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.deeplink.ActivityNavigator
import backend.BackendStandIn
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.startSession
import com.ixlevio.R
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons
import com.ixlevio.common.newWidgets.locoStepper.LocoStepperView
import com.ixlevio.common.newWidgets.pinEntry.LocoPinEntryLayout
import com.ixlevio.vehicle1.evvelin.fragment.EvvelinViewOtpFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A vehicle's evvelin request from its controls: with the user's six-digit code the server is asked, and the code it gives is shown on the stepper's second step. */
@RunWith(RobolectricTestRunner::class)
class EvvelinNavigationActivityTest {
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        backend?.stop()
        appNotInitialised()
    }

    @Test
    fun theEnteredCodeIsSentAndTheServersCodeIsShown() {
        // The `POST` prefix keys the reply to a POST on that path.
        backend = startSession("""{"POST vehicles/42/evvelin": {"success": true, "data": {"evvelin_otp": "987654"}}}""")
        appInitialised()
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openEvvelinNavigation(app, 42L)
        val screen = Robolectric.buildActivity(EvvelinNavigationActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = screen.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_evvelin_fragment) as NavHostFragment
        val current = { host.childFragmentManager.primaryNavigationFragment as Fragment? }
        awaitMain { current()?.view != null }

        // The six digits are typed straight into the pin field's edit text before submit is
        // tapped.
        current()!!.requireView().findViewById<LocoPinEntryLayout>(R.id.pin_entry_layout).pinEntryEditText.setText("123456")
        val buttons = current()!!.requireView().findViewById<LocoDualHorizontalButtons>(R.id.dual_vertical_buttons)
        // The first step's pair of buttons reads Submit and Close.
        assertEquals(listOf(app.getString(R.string.submit), app.getString(R.string.close_caps)),
            listOf(buttons.primaryButton.text.toString(), buttons.secondaryButton.text.toString()))
        buttons.primaryButton.performClick()

        awaitMain { current() is EvvelinViewOtpFragment && current()?.view != null }
        val shown = current()!!.requireView()
        assertEquals("987654", shown.findViewById<LocoPinEntryLayout>(R.id.pin_entry_layout).pinEntryEditText.text.toString())
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.done_button).visibility)
        // The stepper marks "View OTP" as the step shown.
        assertEquals(1, activity.findViewById<LocoStepperView>(R.id.stepper_progress_view).getCurrentStep())
        // The controller exists only inside this test, so its lifecycle is closed here rather than
        // in `stop`.
        screen.pause().stop().destroy()
    }
}
