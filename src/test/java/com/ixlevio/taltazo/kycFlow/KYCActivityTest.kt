package com.ixlevio.taltazo.kycFlow

import android.view.View
import app.deeplink.ActivityNavigator
import com.ixlevio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KYCActivityTest {

    /** A new KYC form can be submitted only while the agreement is ticked. */
    @Test
    fun submitFollowsTheAgreementTick() {
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openKyc(app, 0)
        val activity = Robolectric.buildActivity(KYCActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val submit = activity.findViewById<View>(R.id.kyc_submit)
        val agreement = activity.findViewById<View>(R.id.kyc_checkbox)

        val states = mutableListOf(submit.isEnabled)
        agreement.performClick()
        states += submit.isEnabled
        agreement.performClick()
        states += submit.isEnabled

        assertEquals(listOf(false, true, false), states)
    }
}
