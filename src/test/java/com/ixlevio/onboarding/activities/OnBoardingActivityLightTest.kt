package com.ixlevio.onboarding.activities

import android.view.View
import com.ixlevio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityLightTest {

    @Test
    fun skipOpensTheRegionChoice() {
        val activity = Robolectric.buildActivity(OnBoardingActivityLight::class.java).setup().get()

        activity.findViewById<View>(R.id.tv_skip).performClick()
        assertEquals(
            SelectRegionActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className
        )
    }
}
