/*
 * Tests the dialog activity that an immobilization notification opens. The navigator's start
 * intent is taken from the application's shadow and used to build the activity, so the test sees
 * the extras the navigator put in. The test then checks the dialog's text, and that its second
 * button starts the vehicle screen for vehicle 42 and finishes the dialog activity.
 */
package com.ixlevio.vehicle1.obbetix

import app.deeplink.ActivityNavigator
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import com.ixlevio.R
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The immobilization result that a notification opens: it says what happened and leads to the vehicle. */
@RunWith(RobolectricTestRunner::class)
class MobilizationStatusDialogActivityTest {

    @After
    fun reset() = appNotInitialised()

    @Test
    fun aFailedImmobilizationIsShownAndOpensTheVehicle() {
        appInitialised()
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openMobilizationStatus(app, "failure", "Immobilize failed", "KA01AB1234 could not be immobilized", 42L)
        val activity = Robolectric.buildActivity(MobilizationStatusDialogActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The binding is read with !! below, so the test first waits until the dialog has a view.
        awaitMain { activity.dialog?.view != null }
        val binding = activity.dialog!!.binding

        assertEquals("Immobilize failed", binding.titleText.text.toString())
        assertEquals("KA01AB1234 could not be immobilized", binding.descriptionText.text.toString())
        assertEquals(listOf(activity.getString(R.string.ok_text), activity.getString(R.string.view_details)),
            listOf(binding.dualButtons.primaryButton.text.toString(), binding.dualButtons.secondaryButton.text.toString()))
        binding.dualButtons.secondaryButton.performClick()
        val vehicle = shadowOf(activity).nextStartedActivity
        assertEquals(VehicleDetailActivity::class.java.name, vehicle.component?.className)
        // The default of 0 can't match 42, so a missing extra fails this check.
        assertEquals(42L, vehicle.getLongExtra("vehicle_id", 0L))
        assertTrue(activity.isFinishing)
    }
}
